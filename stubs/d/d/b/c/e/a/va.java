// Stand-in for the AdMob SDK: the adapter creator.
package d.d.b.c.e.a;

public class va {}
