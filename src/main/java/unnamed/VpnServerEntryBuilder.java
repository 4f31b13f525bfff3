package unnamed;

import appstacks.vpn.core.model.VpnServerEntry;
import appstacks.vpn.core.model.VpnServerInfo;

import com.google.protobuf.Descriptors$FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class VpnServerEntryBuilder extends dro
        implements VpnServerEntryOrBuilder {
    private int bits;
    private Object name = "";
    private VpnServerInfo serverInfo = null;
    private dvd<VpnServerInfo, VpnServerInfoBuilder, VpnServerInfoOrBuilder> serverInfoBuilder;

    // Entry points for VpnServerEntry, which cannot reach the private constructors
    public VpnServerEntryBuilder(BuilderAccessTag tag) {
        this();
    }

    public VpnServerEntryBuilder(drq parent, BuilderAccessTag tag) {
        this(parent);
    }

    // Overrides of the base builder's methods, forwarding to the typed versions below
    @Override
    public djh b(dkr input, dpy extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public djh b(dtu other) {
        return mergeFrom(other);
    }

    @Override
    public dro c(Descriptors$FieldDescriptor field, Object value) {
        return addRepeatedField(field, value);
    }

    @Override
    public dro c(dxb unknownFields) {
        return mergeUnknownFields(unknownFields);
    }

    @Override
    public dtv c(dtu other) {
        return mergeFrom(other);
    }

    @Override
    public dtx c(dkr input, dpy extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public djk d(dkr input, dpy extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public dro d(Descriptors$FieldDescriptor field, Object value) {
        return setField(field, value);
    }

    @Override
    public dro d(dxb unknownFields) {
        return setUnknownFields(unknownFields);
    }

    @Override
    public djh e(dxb unknownFields) {
        return mergeUnknownFields(unknownFields);
    }

    @Override
    public dtv e(Descriptors$FieldDescriptor field, Object value) {
        return addRepeatedField(field, value);
    }

    @Override
    public dro f() {
        return clone();
    }

    @Override
    public dtv f(Descriptors$FieldDescriptor field, Object value) {
        return setField(field, value);
    }

    @Override
    public dtv f(dxb unknownFields) {
        return setUnknownFields(unknownFields);
    }

    @Override
    public djh g() {
        return clone();
    }

    @Override
    public dtu h() {
        return buildPartial();
    }

    @Override
    public dtu i() {
        return build();
    }

    @Override
    public dtw j() {
        return buildPartial();
    }

    @Override
    public dtw k() {
        return build();
    }

    @Override
    public djk l() {
        return clone();
    }

    private VpnServerEntryBuilder() {
        maybeForceBuilderInitialization();
    }

    private VpnServerEntryBuilder(drq parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    @Override
    protected dru a() {
        return VpnProto.statusResponseAccessors.a(
                VpnServerEntry.class, VpnServerEntryBuilder.class);
    }

    private void maybeForceBuilderInitialization() {
        VpnServerEntry.alwaysUseFieldBuilders();
    }

    @Override
    public dom getDescriptorForType() {
        return VpnProto.statusResponseDescriptor;
    }

    @Override
    public VpnServerEntry getDefaultInstanceForType() {
        return VpnServerEntry.getDefaultInstance();
    }

    public VpnServerEntry build() {
        VpnServerEntry result = buildPartial();
        if (!result.isInitialized()) {
            throw d(result);
        }
        return result;
    }

    public VpnServerEntry buildPartial() {
        VpnServerEntry result = new VpnServerEntry(this, null);
        VpnServerEntry.setBits(result, bits);
        VpnServerEntry.setName(result, name);
        if (serverInfoBuilder == null) {
            VpnServerEntry.setServerInfo(result, serverInfo);
        } else {
            VpnServerEntry.setServerInfo(result, serverInfoBuilder.c());
        }
        w();
        return result;
    }

    @Override
    public VpnServerEntryBuilder clone() {
        return (VpnServerEntryBuilder) super.f();
    }

    public VpnServerEntryBuilder setField(
            Descriptors$FieldDescriptor field,
            Object value) {
        return (VpnServerEntryBuilder) super.d(field, value);
    }

    public VpnServerEntryBuilder addRepeatedField(
            Descriptors$FieldDescriptor field,
            Object value) {
        return (VpnServerEntryBuilder) super.c(field, value);
    }

    public VpnServerEntryBuilder mergeFrom(dtu other) {
        if (other instanceof VpnServerEntry) {
            return mergeFrom((VpnServerEntry)other);
        } else {
            super.b(other);
            return this;
        }
    }

    public VpnServerEntryBuilder mergeFrom(VpnServerEntry other) {
        if (other == VpnServerEntry.getDefaultInstance()) return this;
        if (other.getBits() != 0) {
            setBits(other.getBits());
        }
        if (!other.getName().isEmpty()) {
            name = VpnServerEntry.nameOf(other);
            z();
        }
        if (other.hasServerInfo()) {
            mergeServerInfo(other.getServerInfo());
        }
        mergeUnknownFields(VpnServerEntry.unknownFieldsOf(other));
        z();
        return this;
    }

    public VpnServerEntryBuilder mergeFromStream(
            dkr input,
            dpy extensionRegistry)
            throws IOException {
        VpnServerEntry parsedMessage = null;
        try {
            parsedMessage = (VpnServerEntry) VpnServerEntry.parser().b(input, extensionRegistry);
        } catch (InvalidProtocolBufferException ex) {
            parsedMessage = (VpnServerEntry) ex.getUnfinishedMessage();
            throw ex.unwrapIOException();
        } finally {
            // whatever was parsed, even partially, is merged
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public VpnServerEntryBuilder setBits(int value) {
        bits = value;
        z();
        return this;
    }

    public VpnServerEntryBuilder mergeServerInfo(VpnServerInfo value) {
        if (serverInfoBuilder == null) {
            if (serverInfo != null) {
                serverInfo =
                        VpnServerInfo.newBuilder(serverInfo).mergeFrom(value).buildPartial();
            } else {
                serverInfo = value;
            }
            z();
        } else {
            serverInfoBuilder.b(value);
        }
        return this;
    }

    public final VpnServerEntryBuilder setUnknownFields(
            dxb unknownFields) {
        return (VpnServerEntryBuilder) super.g(unknownFields);
    }

    public final VpnServerEntryBuilder mergeUnknownFields(
            dxb unknownFields) {
        return (VpnServerEntryBuilder) super.c(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

}
