// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.*;
import java.util.function.*;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config;

    /**
     * A value that fails its check is reset to its default, but keys the spec does not define are
     * left in place, unlike Forge, which removes them when it corrects a config.
     */
    public void setConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
            }
            if (value.comment != null) {
                config.setComment(value.path, value.comment);
            }
        }
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue, Boolean.class::isInstance, Boolean.class::cast); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(), name, defaultValue, raw -> raw instanceof Integer value && value >= min && value <= max, Integer.class::cast); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue,
                    raw -> raw instanceof Number value && value.doubleValue() >= min && value.doubleValue() <= max,
                    raw -> ((Number) raw).doubleValue());
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> valid, Function<Object, T> reader) {
            ConfigValue<T> target = value;
            target.spec = spec;
            target.path = new ArrayList<>(path);
            target.path.add(name);
            target.defaultValue = defaultValue;
            target.comment = comment;
            target.valid = valid;
            target.reader = reader;
            comment = null;
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private ForgeConfigSpec spec;
        private List<String> path;
        private T defaultValue;
        private String comment;
        private Predicate<Object> valid;
        private Function<Object, T> reader;

        /**
         * This reads the config on every call, whereas Forge caches the value after the first
         * read.
         */
        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return reader.apply(spec.config.get(path));
        }

        public void set(T value) { spec.config.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { }
    public static class IntValue extends ConfigValue<Integer> { }
    public static class DoubleValue extends ConfigValue<Double> { }
}
