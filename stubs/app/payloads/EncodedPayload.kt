// The FCM client event app.dispatch4.MultiRoleAdapter kind 15 encodes (package app.payloads, a
// readable name the decompiler gave it): firebase-messaging's MessagingClientEventExtension.
package app.payloads

typealias EncodedPayload = com.google.firebase.messaging.reporting.MessagingClientEventExtension
