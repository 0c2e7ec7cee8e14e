// Stand-in for Forge 1.20.1's net.minecraftforge.common.ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The entries a mod defines, in order, each with its dotted path ("warlock.cooldownMultiplier" is
 * cooldownMultiplier in the [warlock] table), default, comment and allowed values. Its values read
 * from the config it is bound to once that config is loaded.
 */
public class ForgeConfigSpec {
    private static final Logger LOGGER = LoggerFactory.getLogger(ForgeConfigSpec.class);

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    /**
     * Brings the config in line with the spec: a missing key gets its default, a number out of
     * range is clamped to the nearest bound, any other invalid value is replaced by the default,
     * and every key gets its comment. Returns how many values were changed.
     */
    public int correct(CommentedConfig config) {
        int changed = 0;
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            Object fixed = value.correct(raw);
            if (!Objects.equals(raw, fixed)) {
                if (raw != null) {
                    LOGGER.warn("Incorrect key {} was corrected from {} to {}", value.path, raw, fixed);
                }
                config.set(value.path, fixed);
                changed++;
            }
            config.setComment(value.path, value.comment);
        }
        return changed;
    }

    /** Binds every value to this config; get() reads from it from now on. */
    public void setConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            value.config = config;
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = new String[0];

        /** The comment of the next define, one line per argument. */
        public Builder comment(String... lines) {
            this.comment = lines;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue, takeComment(null)));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, min, max, takeComment("Range: " + min + " ~ " + max)));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, defaultValue, min, max, takeComment("Range: " + min + " ~ " + max)));
        }

        /** A list whose elements must all pass the validator; an empty list counts as invalid. */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                                                             Predicate<Object> elementValidator) {
            return add(new ListValue<>(path, defaultValue, elementValidator, false, takeComment(null)));
        }

        /** Like defineList, but an empty list is valid. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                                                                       Predicate<Object> elementValidator) {
            return add(new ListValue<>(path, defaultValue, elementValidator, true, takeComment(null)));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private String takeComment(String extraLine) {
            List<String> lines = new ArrayList<>(List.of(comment));
            if (extraLine != null) lines.add(extraLine);
            comment = new String[0];
            return String.join("\n", lines);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        final T defaultValue;
        final String comment;
        CommentedConfig config;

        ConfigValue(String path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        /** The value in the loaded config; throws before the config is loaded, as Forge does. */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return (T) config.get(path);
        }

        /** The value to store in place of {@code raw}: raw itself when it is valid. */
        Object correct(Object raw) {
            return raw != null && raw.getClass() == defaultValue.getClass() ? raw : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(String path, int defaultValue, int min, int max, String comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object raw) {
            // TOML integers too large for an int are read as Long.
            if (!(raw instanceof Integer || raw instanceof Long)) return defaultValue;
            return (int) Math.max(min, Math.min(max, ((Number) raw).longValue()));
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(String path, double defaultValue, double min, double max, String comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object raw) {
            // A whole number written without a decimal point is taken as that double.
            if (!(raw instanceof Number number) || Double.isNaN(number.doubleValue())) return defaultValue;
            return Math.max(min, Math.min(max, number.doubleValue()));
        }
    }

    private static class ListValue<T> extends ConfigValue<List<? extends T>> {
        private final Predicate<Object> elementValidator;
        private final boolean allowEmpty;

        ListValue(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator,
                  boolean allowEmpty, String comment) {
            super(path, defaultValue, comment);
            this.elementValidator = elementValidator;
            this.allowEmpty = allowEmpty;
        }

        @Override
        Object correct(Object raw) {
            if (raw instanceof List<?> list && (allowEmpty || !list.isEmpty())
                    && list.stream().allMatch(elementValidator)) {
                return raw;
            }
            return defaultValue;
        }
    }
}
