/*
 * Tests, under Robolectric, UI helpers reached through MultiDelegate and TypedHolder. The helpers
 * are a popup menu presenter callback, font weight and italic readers, an API 26 accessibility
 * node provider, an emoji text helper, a web message port proxy, styled-attribute reads from a
 * theme, a content info holder, widget measuring and bounds, a solver row's text form and a sorted
 * three-list store. Each test builds the helper over plain objects or Robolectric fakes and
 * asserts the values it passes on or computes.
 */
package app.common;

import static org.junit.Assert.*;

import android.R.attr;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.TextView;
import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import emoji.EmojiTextHelper;
import fonts.FontInfo;
import inputcontent.ContentInfo;
import java.util.ArrayList;
import java.util.List;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import solver.Row;
import solver.SolverVariable;
import widgets.Widget;
import widgets.WidgetContainer;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    @Test
    public void popupMenuClosesRootAndAsksCallback() {
        PopupMenuPresenter p = new PopupMenuPresenter();
        MultiDelegate d = new MultiDelegate(1, p);
        MenuModel root = new MenuModel();
        p.menu = root;
        SubMenuModel sub = new SubMenuModel(root, new RoboMenuItem());
        // With no callback set, a request to open a submenu is refused.
        assertFalse(d.onOpenSubMenu(sub));
        d.onCloseMenu(sub, true);
        // Closing a submenu closes the presenter's root menu.
        assertTrue(root.closed);
        List<Object> seen = new ArrayList<>();
        p.callback = new MenuPresenterCallback() {
            public void onCloseMenu(MenuModel m, boolean all) { seen.add(m); seen.add(all); }
            public boolean onOpenSubMenu(MenuModel m) { return true; }
        };
        d.onCloseMenu(sub, true);
        // Once a callback exists, the close call goes to it with the submenu and the all flag
        // unchanged.
        assertEquals(List.of(sub, true), seen);
        assertTrue(d.onOpenSubMenu(sub));
        // The presenter's own root menu gives false without asking the callback, which would have
        // answered true.
        assertFalse(d.onOpenSubMenu(root));
    }

    @Test
    public void fontWeightAndItalic() {
        FontInfo f = new FontInfo();
        f.weight = 700;
        f.italic = true;
        // The second argument is null because these font readers use only the FontInfo passed to
        // them.
        MultiDelegate d = new MultiDelegate(1, null);
        assertEquals(700, d.getWeight(f));
        assertTrue(d.isItalic(f));
    }

    @Test
    public void nodeProviderReachesDelegate() {
        // Built with 0 alone, target must be a platform provider of the API 26 kind. With no
        // overrides, every query gives null or false.
        AccessibilityNodeProvider p = (AccessibilityNodeProvider) new MultiDelegate(0).target;
        assertTrue(p instanceof NodeProviderApi26);
        assertNull(p.createAccessibilityNodeInfo(1));
        assertNull(p.findFocus(1));
        assertFalse(p.performAction(1, 2, null));
        AccessibilityNodeInfo n = new AccessibilityNodeInfo();
        // Overriding findFocus in an anonymous subclass shows that the provider calls the
        // delegate's own methods and unwraps the returned NodeInfo to the platform node n.
        p = (AccessibilityNodeProvider) new MultiDelegate(0) {
            public NodeInfo findFocus(int f) { return new NodeInfo(n); }
        }.target;
        assertSame(n, p.findFocus(1));
    }

    @Test
    public void emojiHelperWrapsTextView() {
        TextView v = new TextView(RuntimeEnvironment.getApplication());
        assertSame(v, ((EmojiTextHelper) new MultiDelegate(v).target).textView);
        // A null TextView is rejected when the delegate is constructed, not on later use.
        assertThrows(NullPointerException.class, () -> new MultiDelegate((TextView) null));
    }

    @Test
    public void messagePortCallsReachHandler() {
        List<String> calls = new ArrayList<>();
        // The handler records each invoked method's name and returns null. target must be a proxy
        // of the boundary interface that routes every call, in order, through this handler.
        MultiDelegate d = new MultiDelegate((o, m, a) -> { calls.add(m.getName()); return null; });
        WebMessagePortBoundaryInterface port = (WebMessagePortBoundaryInterface) d.target;
        port.postMessage(null);
        port.close();
        assertEquals(List.of("postMessage", "close"), calls);
    }

    @Test
    public void styledAttributes() {
        Context c = RuntimeEnvironment.getApplication();
        // Robolectric cannot name framework attrs added one by one on SDK 35: the values come from a framework style
        TypedHolder h = TypedHolder.fromAttributes(c, Robolectric.buildAttributeSet()
                .setStyleAttribute("@android:style/Theme.Black.NoTitleBar").build(),
                new int[] {attr.colorForeground, attr.textCheckMark, attr.listPreferredItemHeight, attr.windowNoTitle,
                        attr.panelColorBackground, attr.text, attr.candidatesTextStyleSpans, attr.scrollbarFadeDuration});
        // Index 0, colorForeground, is a color resource reference: its default color is white and
        // its resource id is background_light.
        assertEquals(Color.WHITE, h.getColorStateListValue(0).getDefaultColor());
        assertEquals(android.R.color.background_light, h.getResourceIdValue(0, 0));
        assertNotNull(h.getDrawableValue(1));
        // Index 2, listPreferredItemHeight, reads as 64 both as an offset and as a size, because a
        // whole value leaves nothing to truncate or round.
        assertEquals(64, h.getDimensionPixelOffsetValue(2, 0));
        assertEquals(64, h.getDimensionPixelSizeValue(2, 0));
        assertTrue(h.getBooleanValue(3, false));
        // Index 4, panelColorBackground, reads as black both as a color list and as a
        // ColorDrawable.
        assertEquals(Color.BLACK, h.getColorStateListValue(4).getDefaultColor());
        assertEquals(Color.BLACK, ((ColorDrawable) h.getDrawableValue(4)).getColor());
        // Index 5, text, has no value in this theme, so the font read gives the null default.
        assertFalse(h.hasAttribute(5));
        assertNull(h.getFontValue(5, 0, null));
        // Index 6 holds a plain string, which both the string read and the text read return.
        assertEquals("candidates", h.getStringValue(6));
        assertEquals("candidates", h.getTextValue(6).toString());
        assertEquals(250, h.getIntValue(7, 0));
        h.recycleAttributes();
        // Once the attributes are recycled, they must not be read again, so the next read throws.
        assertThrows(RuntimeException.class, () -> h.getIntValue(7, 0));
    }

    @Test
    public void contentInfoGivesThreeBack() {
        Uri u = Uri.parse("content://a/1"), f = Uri.parse("https://a/1");
        ClipDescription d = new ClipDescription("l", new String[] {"image/png"});
        // The holder serves as ContentInfo and returns each given value as the same instance.
        ContentInfo c = new TypedHolder(u, d, f, 0);
        assertSame(u, c.uri());
        assertSame(d, c.getDescription());
        assertSame(f, c.getFallbackUri());
    }

    @Test
    public void widgetMeasureBoundsAndMatching() {
        WidgetContainer c = new WidgetContainer();
        TypedHolder h = new TypedHolder(c);
        Widget w = new Widget(), a = new Widget(), b = new Widget();
        w.dimensionBehaviours[0] = 3;
        w.dimensionRatio = 2;
        w.matchConstraintDefaults[0] = 4;
        w.width = 5;
        w.height = 6;
        int[] got = new int[4];
        assertTrue(h.applyConstraints(0, w, (x, m) -> {
            got[0] = m.horizontalBehaviour; got[1] = m.verticalBehaviour;
            got[2] = m.horizontalDimension; got[3] = m.verticalDimension;
            m.measuredWidth = 10; m.measuredHeight = 20; m.measuredBaseline = 7;
            m.measuredNeedsSolverPass = true;
        }));
        // Horizontal behaviour 3, with match default 4 and a ratio set, must reach the measurer as
        // behaviour 1 with the current width 5. Vertical behaviour 0 passes through with height 6.
        assertArrayEquals(new int[] {1, 0, 5, 6}, got);
        // The measurer's results are written back to the widget: 10 by 20 with baseline 7, which
        // also sets hasBaseline.
        assertEquals(10, w.width);
        assertEquals(20, w.height);
        assertEquals(7, w.baselineDistance);
        assertTrue(w.hasBaseline);
        c.children.add(w);
        c.minWidth = c.minHeight = 50;
        // setWidgetBounds(c, 2, 8, 9) makes the container 8 by 9 with pass 2 and gives child w the
        // same 8 by 9. The minimums stay at 50 even though they exceed the new size.
        h.setWidgetBounds(c, 2, 8, 9);
        assertArrayEquals(new int[] {8, 9, 50, 50, 2, 8, 9},
                new int[] {c.width, c.height, c.minWidth, c.minHeight, c.pass, w.width, w.height});
        w.dimensionBehaviours[0] = 0;
        a.dimensionBehaviours[0] = b.dimensionBehaviours[1] = 3;
        c.children.add(a);
        c.children.add(b);
        // After w's behaviour is cleared, only children with behaviour 3 in either dimension are
        // collected into first, in child order: a for width and b for height. Collecting also
        // marks the dependency graph for a rebuild.
        h.collectMatchingChildren(c);
        assertEquals(List.of(a, b), h.first);
        assertTrue(c.dependencyGraph.needsRebuild);
    }

    @Test
    public void rowToString() {
        TypedHolder h = new TypedHolder(new Row(), new Row());
        // An empty row prints empty brackets followed by a null variable.
        assertEquals("[ ] null", h.toString());
        SolverVariable v = new SolverVariable();
        // Fills nine strengths with 0 to 8. The expected text lists each one as a float between
        // brackets, followed by the variable's own toString.
        for (int i = 0; i < 9; i++) v.strengths[i] = i;
        h.first = v;
        assertEquals("[ 0.0 1.0 2.0 3.0 4.0 5.0 6.0 7.0 8.0 ] " + v, h.toString());
    }

    @Test
    public void addSortedOrdersByPrimaryThenSecondary() {
        TypedHolder h = new TypedHolder(16);
        // Entries are ordered by the second argument, with ties broken by the third. Equal pairs
        // keep the order they were added in, so c(2,5) stays before d(2,5).
        h.addSorted("c", 2, 5);
        h.addSorted("a", 1, 9);
        h.addSorted("b", 2, 3);
        h.addSorted("d", 2, 5);
        assertEquals(List.of("a", "b", "c", "d"), h.first);
        // third holds the primary keys and second the secondary ones, both as doubles in the same
        // order as first.
        assertEquals(List.of(1.0, 2.0, 2.0, 2.0), h.third);
        assertEquals(List.of(9.0, 3.0, 5.0, 5.0), h.second);
    }
}
