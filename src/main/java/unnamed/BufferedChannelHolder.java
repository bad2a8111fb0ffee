package unnamed;

public final class BufferedChannelHolder {
    public final ChannelFlow flow;
    public final BufferChannel buffer = ColorSpaceConversions.createChannel(-1, 6, null);

    public BufferedChannelHolder() {
        // Field initializers run before this body, so buffer is already set when the flow wraps
        // it.
        this.flow = new ChannelFlow(this.buffer);
    }
}
