package unnamed;

public interface VpnServerEntryOrBuilder
        extends dua {
}
