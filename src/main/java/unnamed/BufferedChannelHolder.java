/*
 * Pairs a channel with a flow view of it, so values sent into buffer are delivered to whoever
 * collects flow.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BufferedChannelHolder {
    public final Flow flow;
    /**
     * Capacity -1 is the conflated setting: a send never suspends and only the newest value not
     * yet received is kept.
     */
    public final Channel buffer = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);

    public BufferedChannelHolder() {
        // receiveAsFlow lets several collectors share the channel, each value going to just one of
        // them.
        this.flow = FlowKt.receiveAsFlow(this.buffer);
    }
}
