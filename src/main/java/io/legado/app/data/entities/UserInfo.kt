/*
 * Holds a user's account profile; two instances are equal whenever their ids match, whatever their
 * other fields hold.
 */
package io.legado.app.data.entities

data class UserInfo(
    val id: Int,
    val username: String,
    val gender: String,
    val phone: String,
    val birthday: String,
    val age: String,
    val authorization: String,
    val phoneSequenceNo: String,
    val googleId: String,
    val tokenId: String,
    val email: String,
    val displayName: String,
    val givenName: String,
    val familyName: String,
    val photoUrl: String,
    val vipEndAt: String,
    val vip: Boolean
) {
    /**
     * Differing usernames or vip status are ignored here, so sets and maps treat same-id records
     * as one entry.
     */
    override fun equals(other: Any?): Boolean {
        return  (other is UserInfo) && (other.id == this.id)
    }

    // equality is by id only, so the hash must be too
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
