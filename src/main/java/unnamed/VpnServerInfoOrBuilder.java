package unnamed;

public interface VpnServerInfoOrBuilder
        extends dua {
}
