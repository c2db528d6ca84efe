// Stand-in for a billing SDK's processor, registered in the app's Koin modules; nothing asks for
// it, so it has no members.
package billing

class BillingProcessor
