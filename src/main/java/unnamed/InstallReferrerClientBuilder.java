package unnamed;

import android.content.Context;

public final class InstallReferrerClientBuilder {

    private final Context context;

    InstallReferrerClientBuilder(Context context) {
        this.context = context;
    }

    public InstallReferrerClient build() {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid " + "Context.");
        }
        return new InstallReferrerClientImpl(context);
    }
}
