// Stand-in for media3's VorbisUtil.CommentHeader as the copy of VorbisUtil.readVorbisCommentHeader
// builds it (package pj, j_2): that copy keeps only the comments (the vendor string and the header
// length are read past and not kept), so this holds the comments alone.
package pj

class j_2(@JvmField val comments: Array<String?>)
