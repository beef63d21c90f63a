/*
 * Carries a single public needsRebuild flag, which starts out false.
 */
package widgets;

public class DependencyGraph {
    public boolean needsRebuild;
}
