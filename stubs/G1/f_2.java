// Stand-in for a Compose UI node helper as the minifier left it (G1.f_2): x(node), the node's layout.
package G1;

public final class f_2 {
    private f_2() {
    }

    /**
     * requireLayoutNode(node), of which app.calendar.CaptureLambda kind 24 reads the view configuration (C)
     * and its maximum fling velocity (f()); the layout node is internal, so this holds the node's view.
     */
    public static NodeLayout x(androidx.compose.ui.node.DelegatableNode node) {
        return new NodeLayout(androidx.compose.ui.node.DelegatableNode_androidKt.requireView(node));
    }

    /** A node's layout as its view configuration C. */
    public static final class NodeLayout {
        public final FlingConfiguration C;

        NodeLayout(android.view.View view) {
            C = new FlingConfiguration(view);
        }
    }

    /** The view configuration of a node's view: f() its maximum fling velocity in pixels per second. */
    public static final class FlingConfiguration {
        private final android.view.View view;

        FlingConfiguration(android.view.View view) {
            this.view = view;
        }

        public float f() {
            return android.view.ViewConfiguration.get(view.getContext()).getScaledMaximumFlingVelocity();
        }
    }
}
