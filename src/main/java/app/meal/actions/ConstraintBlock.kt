package app.meal.actions

import layout.linkHorizontal
import util.linkVertical

/**
 * Each caseId applies a fixed set of links for one layout slot. Many bodies are identical (0, 3,
 * 9, 11, 16, 17 and 22; 2, 4 and else; 1, 6 and 15; 7 and 13; 8 and 14), so editing one case
 * leaves its twins unchanged.
 */
private class ConstraintBlock(private val caseId: Int, private val anchor: k2.h_2) :
    Function1<k2.g_2, Unit> {
    override fun invoke(constraintScope: k2.g_2) {
        when (caseId) {
            0 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                // Cases ending in this call set one dimension only. Case 12 adds a second call, c,
                // with the same dimension type.
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            1 -> {
                val anchorEnd = anchor.e
                // Unlike case 2, this case does not call b() afterwards.
                linkVertical(constraintScope.e, anchorEnd)
                val parent = constraintScope.c
                val parentEnd = parent.e
                linkVertical(constraintScope.g, parentEnd)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
            }

            2 -> {
                val parent = constraintScope.c
                val parentEnd = parent.e
                linkVertical(constraintScope.g, parentEnd)
                val anchorEnd = anchor.e
                linkVertical(constraintScope.e, anchorEnd)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                // Only cases 2, 4, 10 and else finish with b().
                constraintScope.b()
            }

            3 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            4 -> {
                val parent = constraintScope.c
                val parentEnd = parent.e
                linkVertical(constraintScope.g, parentEnd)
                val anchorEnd = anchor.e
                linkVertical(constraintScope.e, anchorEnd)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                constraintScope.b()
            }

            5 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                // Case 5 links only the e and g sides and sets no d or f links.
                linkVertical(constraintScope.e, parentStart)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            6 -> {
                val anchorEnd = anchor.e
                linkVertical(constraintScope.e, anchorEnd)
                val parent = constraintScope.c
                val parentEnd = parent.e
                linkVertical(constraintScope.g, parentEnd)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
            }

            7 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                // Both parentStart and parentEnd are linked here, so this slot is bounded by the
                // parent on both of those sides.
                val parentEnd = parent.e
                linkVertical(constraintScope.g, parentEnd)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                // This link goes to anchor.b with 5.0f and 4, not the 0.0f and 6 used for every
                // parent edge link.
                linkHorizontal(constraintScope.f, anchor.b, 5.0f, 4)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            8 -> {
                val anchorStart = anchor.c
                linkVertical(constraintScope.e, anchorStart)
                val anchorEnd = anchor.e
                linkVertical(constraintScope.g, anchorEnd)
                // Case 8 has no d link, only f to parentBottom.
                val parent = constraintScope.c
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            9 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            10 -> {
                // Unlike cases 2 and 4, case 10 has no link from g to parentEnd.
                val anchorEnd = anchor.e
                linkVertical(constraintScope.e, anchorEnd)
                val parent = constraintScope.c
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                constraintScope.b()
            }

            11 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            12 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                // The same dimension type feeds both calls. widthDimension and heightDimension are
                // separate instances.
                val dimensionType = k2.s_2.e
                val widthDimension = k2.t_2(dimensionType)
                constraintScope.a(widthDimension)
                val heightDimension = k2.t_2(dimensionType)
                constraintScope.c(heightDimension)
            }

            13 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val parentEnd = parent.e
                linkVertical(constraintScope.g, parentEnd)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                linkHorizontal(constraintScope.f, anchor.b, 5.0f, 4)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            14 -> {
                val anchorStart = anchor.c
                linkVertical(constraintScope.e, anchorStart)
                val anchorEnd = anchor.e
                linkVertical(constraintScope.g, anchorEnd)
                val parent = constraintScope.c
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            15 -> {
                val anchorEnd = anchor.e
                linkVertical(constraintScope.e, anchorEnd)
                val parent = constraintScope.c
                val parentEnd = parent.e
                linkVertical(constraintScope.g, parentEnd)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
            }

            16 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            17 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            18 -> {
                val parent = constraintScope.c
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                // Case 18 makes no linkVertical calls, only d to parentTop and f to anchor.b.
                linkHorizontal(constraintScope.f, anchor.b, 0.0f, 6)
            }

            19 -> {
                val anchorBottom = anchor.d
                // Case 19 makes no linkVertical calls, only d to anchorBottom and f to
                // parentBottom.
                linkHorizontal(constraintScope.d, anchorBottom, 0.0f, 6)
                val parent = constraintScope.c
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
            }

            20 -> {
                val anchorBottom = anchor.d
                linkHorizontal(constraintScope.d, anchorBottom, 0.0f, 6)
                val parent = constraintScope.c
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                val anchorStart = anchor.c
                linkVertical(constraintScope.e, anchorStart)
                val anchorEnd = anchor.e
                linkVertical(constraintScope.g, anchorEnd)
                // Case 20 calls c only, with no a call, the reverse of most other cases.
                val heightDimension = k2.t_2(k2.s_2.e)
                constraintScope.c(heightDimension)
            }

            21 -> {
                val anchorEnd = anchor.e
                linkVertical(constraintScope.e, anchorEnd)
                val anchorBottom = anchor.d
                // Here d links to anchorBottom and f to anchorTop, the opposite pairing from the
                // parent links used in other cases.
                linkHorizontal(constraintScope.d, anchorBottom, 0.0f, 6)
                val anchorTop = anchor.b
                linkHorizontal(constraintScope.f, anchorTop, 0.0f, 6)
            }

            22 -> {
                val parent = constraintScope.c
                val parentStart = parent.c
                linkVertical(constraintScope.e, parentStart)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                val anchorStart = anchor.c
                linkVertical(constraintScope.g, anchorStart)
                constraintScope.a(k2.t_2(k2.s_2.e))
            }

            else -> {
                // The else branch covers every caseId outside 0 to 22.
                val parent = constraintScope.c
                val parentEnd = parent.e
                linkVertical(constraintScope.g, parentEnd)
                val anchorEnd = anchor.e
                linkVertical(constraintScope.e, anchorEnd)
                val parentTop = parent.b
                linkHorizontal(constraintScope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                linkHorizontal(constraintScope.f, parentBottom, 0.0f, 6)
                constraintScope.b()
            }
        }
    }
}
