package unnamed;

import com.google.protobuf.Descriptors$FileDescriptor;

public final class VpnProto {
    public static final dom serverInfoDescriptor;
    public static final dru serverInfoAccessors;
    public static final dom serverListDescriptor;
    public static final dru serverListAccessors;
    public static final dom responseDescriptor;
    public static final dru responseAccessors;
    public static final dom statusResponseDescriptor;
    public static final dru statusResponseAccessors;

    public static Descriptors$FileDescriptor getDescriptor() {
        return descriptor;
    }

    // set by DescriptorAssigner while the file descriptor is built
    static Descriptors$FileDescriptor descriptor;

    static {
        String[] descriptorData = {""};
        dor assigner =
                new DescriptorAssigner();
        Descriptors$FileDescriptor.a(descriptorData,
                new Descriptors$FileDescriptor[]{
                }, assigner);
    }
    static {
        serverInfoDescriptor =
                (dom) getDescriptor().g().get(0);
        serverInfoAccessors = new
                dru(
                serverInfoDescriptor,
                new String[]{"", "ServerName", "", "CountryName", "CountryCode", "UserName", "Password", "Premium", "Config", "Source",});
        serverListDescriptor =
                (dom) getDescriptor().g().get(1);
        serverListAccessors = new
                dru(
                serverListDescriptor,
                new String[]{"Servers",});
        responseDescriptor =
                (dom) getDescriptor().g().get(2);
        responseAccessors = new
                dru(
                responseDescriptor,
                new String[]{"Status", "Msg", "Data",});
        statusResponseDescriptor =
                (dom) getDescriptor().g().get(3);
        statusResponseAccessors = new
                dru(
                statusResponseDescriptor,
                new String[]{"Status", "Msg", "Data",});
    }

}
