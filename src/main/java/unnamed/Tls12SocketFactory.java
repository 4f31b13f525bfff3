/*
 * Decorates another SSL socket factory by forwarding each createSocket overload to the delegate
 * and passing the result through enableTlsProtocols. That method sets the protocols in
 * tlsProtocols on SSL sockets and returns other sockets untouched. Cipher suite queries go
 * straight to the delegate, so only the enabled protocol list differs from the wrapped factory.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory and sets the enabled protocols on every SSL socket it creates.
 */
public class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * One shared array, handed to setEnabledProtocols for every socket this factory creates.
     */
    private static final String[] tlsProtocols = new String[] {""};

    /**
     * Performs all socket creation; this class only adjusts the sockets it returns.
     */
    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers over an existing connected socket; autoClose is passed through unchanged to the
     * delegate.
     */
    @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override public Socket createSocket(String host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(
            String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(
            InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTlsProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Only SSLSocket has setEnabledProtocols, so other sockets pass through as they are; the
     * delegate's own socket object is returned.
     */
    private Socket enableTlsProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(tlsProtocols);
        }
        return socket;
    }
}
