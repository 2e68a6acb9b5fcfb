// Glide's GlideException under the name the minifier left (Y6.t_2), as the image-load listeners
// (o7.f_2) receive it.
package Y6

typealias t_2 = com.bumptech.glide.load.engine.GlideException
