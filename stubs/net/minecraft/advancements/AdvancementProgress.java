// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> obtained = new HashSet<>();
    public AdvancementProgress(Set<String> criteria) { this.criteria = criteria; }
    /**
     * Every criterion must be obtained here; Minecraft only needs one criterion from each
     * requirement group.
     */
    public boolean m_8193_() { return !criteria.isEmpty() && obtained.containsAll(criteria); }
    public boolean grantProgress(String criterion) { return criteria.contains(criterion) && obtained.add(criterion); }
}
