// Stand-in for the mediation SDK's ValueSetBuilder (an ad service, not rebuilt): collects the
// values of a Bridge call and builds the ValueSet that carries them.
package mediation.proto.value.builder.internal.impl;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public class ValueSetBuilder {

    private final Map<Integer, Object> values = new HashMap<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putLong(int key, long value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putInt(int key, int value) {
        return putObject(key, value);
    }

    public ValueSet build() {
        final Map<Integer, Object> copy = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                return type.cast(copy.get(key));
            }
        };
    }
}
