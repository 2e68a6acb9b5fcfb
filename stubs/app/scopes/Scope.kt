// kotlin-reflect's MemberScope (a scope of declarations) under the name the minifier left.
package app.scopes

interface Scope
