package specs

/**
 * Where a composer stands in the composition: the compound key of the current group, whether it
 * is inserting new groups, whether it skips the current one, and the current group marker.
 * Filled in place by Composer.applySpec.
 */
class Spec {
    var compoundKeyHash: Int = 0
    var inserting: Boolean = false
    var skipping: Boolean = false
    var marker: Int = 0
}
