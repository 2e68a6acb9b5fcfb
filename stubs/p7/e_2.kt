// Glide's request Target under the name the minifier left (p7.e_2), as the image-load listeners
// (o7.f_2) receive it.
package p7

typealias e_2 = com.bumptech.glide.request.target.Target<*>
