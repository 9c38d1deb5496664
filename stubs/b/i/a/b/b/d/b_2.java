// Stand-in for SmartRefreshLayout's load-more listener.
package b.i.a.b.b.d;

import b.i.a.b.b.a.d_2;

public interface b_2 {
    /** A load-more was pulled: the layout, how far it was pulled (px) and the layout's height. */
    void e(d_2 layout, int pulled, int height);
}
