/*
 * Holds one nullable country string, with equality, hashing and copy generated by the data class.
 */
package ixvelio.app.magiccut.network.model

data class IpInfoModel(val country: String?)
