package device.identifier;

import java.nio.charset.StandardCharsets;

final class StringCodec {
    private StringCodec() {
    }

    // Only turns the given text into bytes; the hidden strings are not decoded
    static byte[] decode(String text) {
        // Always UTF-8, so the result does not depend on the device's default charset.
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
