package com.brimedor.permission;

/**
 * Model holding a name and an enabled flag
 *
 */
public class NamedFlag {
    /**
     * There are no setters or constructor arguments, so name stays null and enabled stays false.
     */
    private String name;
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }
}
