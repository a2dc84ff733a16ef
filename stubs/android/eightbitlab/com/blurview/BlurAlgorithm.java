// Stand-in for the BlurView library's algorithm type (eightbitlab.com.blurview), not the library.
package eightbitlab.com.blurview;

/** A way of blurring; the stand-in BlurView keeps the one it is given and blurs nothing. */
public interface BlurAlgorithm {
}
