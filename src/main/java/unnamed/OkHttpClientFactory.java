package unnamed;

import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.TlsVersion;

/**
 * A factory that allows customization of the initial {@link enb} configuration
 */
public class OkHttpClientFactory {

    public enb createClient() {
        return enableTls12(createConnectionSpec()).a();
    }

    protected end createConnectionSpec() {
        return new end()
                .b(true)
                .a(true)
                .c(true)
                .a(Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2))
                .a(new emc());
    }

    protected elz[] cipherSuites () {
        return new elz[]{
                elz.bi,
                elz.aI,
                elz.aJ,
                elz.E,
                elz.I,
                elz.i,
                elz.aX,
                elz.ay,
                elz.az
        };
    }

    private end enableTls12(end spec) {
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 22) {
            try {
                SSLContext sc = SSLContext.getInstance("");
                sc.init(null, null, null);
                spec.a(new Tls12SocketFactory(sc.getSocketFactory()), new Tls12TrustManager());

                List<eme> specs = new ArrayList<eme>();
                specs.add(eme.b);
                specs.add(eme.c);
                specs.add(new emf(eme.a)
                        .a(TlsVersion.TLS_1_2,
                                TlsVersion.TLS_1_1,
                                TlsVersion.TLS_1_0)
                        .a(cipherSuites())
                        .a());

                spec.b(specs);
            } catch (Exception exc) {
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }
        return spec;
    }
}
