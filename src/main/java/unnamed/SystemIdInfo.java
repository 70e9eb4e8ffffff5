/*
 * Value that pairs a work spec id and its generation with an integer system id, and compares,
 * hashes and prints all three fields. The constructor rejects a null id through getClass, which
 * throws NullPointerException.
 */
package unnamed;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof SystemIdInfo)) {
            return false;
        }

        if(!Flows.areEqual(this.workSpecId, ((SystemIdInfo)object).workSpecId)) {
            return false;
        }

        // Equal ids with different generations are unequal, so each generation of the same work
        // spec is a distinct value.
        if(this.generation != ((SystemIdInfo)object).generation) {
            return false;
        }

        return this.systemId == ((SystemIdInfo)object).systemId ? true : false;
    }

    @Override
    public final int hashCode() {
        // The id's hash times 31 is folded with generation through HashUtils.combineInt, and
        // systemId's hash is then added.
        return Integer.hashCode(this.systemId) + HashUtils.combineInt(this.generation, this.workSpecId.hashCode() * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SystemIdInfo(workSpecId=");
        builder.append(this.workSpecId);
        builder.append(", generation=");
        builder.append(this.generation);
        builder.append(", systemId=");
        // The closing ')' is passed as a char along with systemId to finish the text.
        return StringFormat.finishChar(builder, this.systemId, ')');
    }
}
