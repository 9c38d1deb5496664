// Stand-in for SmartRefreshLayout's RefreshLayout handle.
package b.i.a.b.b.a;

public interface d_2 {
}
