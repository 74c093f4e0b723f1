/*
 * Gives mobs read and write access to the powerful-leash flag.
 */
package com.galvirix.powerleads.render;

public interface PowerfulLeashedMobAccessor {
    boolean powerfulLeads$isPowerfulLeashed();

    void powerfulLeads$setPowerfulLeashed(boolean leashed);
}
