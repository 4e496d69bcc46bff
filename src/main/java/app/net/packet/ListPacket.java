/*
 * Builds a type 0x87 list packet that carries two ids and a collection of ids in a Menu message,
 * and reports outcomes through finish. The constructor only stores the tracked fields, and
 * createPacket copies them into a fresh builder, so ids is read when the packet is built rather
 * than at construction.
 */
package app.net.packet;

import app.config.model.Menu;
import app.core.framework.data.serialization.annotations.Tracked;
import java.util.Collection;

public final class ListPacket extends BasePacket {

    private static final String defaultMessage;

    static {
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int index = 0;
        // XOR each character with a repeating five-value key
        if (length <= 1 || length > index) {
            do {
                int keyIndex = index % 5;
                chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 102 : keyIndex == 1 ? 116 : keyIndex == 2 ? 25 : keyIndex == 3 ? 73 : 44));
                index++;
            } while (length > index);
        }
        // The decoded characters become the shared default message that sendCommand passes.
        defaultMessage = new String(chars).intern();
    }

    public ListPacket(long firstId,
                      long secondId,
                      Collection<Long> ids,
                      long start, long end) {
        // The same type code 0x87 is reused when createPacket builds the Packet.
        super(0x87, start, end);
        this.firstId = firstId;
        this.secondId = secondId;
        this.ids = ids;
    }

    @Override
    final Packet createPacket(long sequence, String identifier) {
        Menu.Builder builder = Menu.newBuilder();
        builder.setFirstId(firstId);
        builder.setSecondId(secondId);
        builder.addAllIds(ids);
        final Menu o = builder.build();
        return new Packet(0x87, 1, sequence, identifier, o);
    }

    @Override
    public final void sendCommand() {
        finish(871201, defaultMessage, new Object[0]);
    }

    @Override
    public final void resend(Packet packet) {
        // Uses the received packet's own header code and result message rather than a fixed code.
        finish(packet.header.getCode(), packet.header.getResult().getMessage(), new Object[0]);
    }

    @Override
    public final void sendText(String text) {
        // The caller's text takes the place of the default message, with code 871300 instead of
        // sendCommand's 871201.
        finish(871300, text, new Object[0]);
    }

    @Tracked
    private Collection<Long> ids;
    @Tracked
    private long firstId;
    @Tracked
    private long secondId;
}
