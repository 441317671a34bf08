// Stand-in for Sketch's me.panpf.sketch.request.ImageFrom (where a displayed image came from).
// Called members only: the type, and the sources the Sketch stand-in loads from.
package me.panpf.sketch.request;

public enum ImageFrom {
    /** Downloaded over the network. */
    NETWORK,
    /** Read from a file, an asset or a resource. */
    LOCAL,
    /** Taken from Sketch's memory cache. */
    MEMORY_CACHE
}
