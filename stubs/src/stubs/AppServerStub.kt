// Stand-in: see the owner's notes at the top once written.
package stubs

object AppServerStub {
    fun install() {
    }
}
