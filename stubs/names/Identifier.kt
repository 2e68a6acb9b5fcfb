// The name the decompiled lookup tracking gives kotlin-reflect's Name (package names: Identifier), the
// stand-in DescriptorName.
package names

/** names.DescriptorName (kotlin-reflect's Name) */
typealias Identifier = DescriptorName
