// Stand-in for the AdMob SDK: what vk2.a builds for the loader.
package d.d.b.c.e.a;

public class LoadRequest {}
