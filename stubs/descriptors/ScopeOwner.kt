// Stand-in for kotlin-reflect's DeclarationDescriptor as the owner of a member scope (kotlin-reflect is
// not on the class path).
package descriptors

interface ScopeOwner
