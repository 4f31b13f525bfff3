package unnamed;

import com.google.protobuf.Descriptors$FileDescriptor;

final class DescriptorAssigner implements dor {

    @Override
    public dpu a(Descriptors$FileDescriptor root) {
        VpnProto.descriptor = root;
        return null;
    }

}
