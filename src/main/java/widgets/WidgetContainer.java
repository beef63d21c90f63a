package widgets;

import java.util.ArrayList;
import java.util.List;

// A plain stand-in for the constraint solver: layout() only fits each child inside the container's size.
public class WidgetContainer extends Widget {
    public List children = new ArrayList<>();
    public int pass;
    public DependencyGraph dependencyGraph = new DependencyGraph();

    public void layout() {
        for (Object o : children) {
            Widget child = (Widget) o;
            // This only ever shrinks children, and the minimum in the setter still wins: a child
            // with minWidth 50 stays 50 wide in a 30-wide container.
            child.setWidth(Math.min(child.getWidth(), getWidth()));
            child.setHeight(Math.min(child.getHeight(), getHeight()));
        }
    }
}
