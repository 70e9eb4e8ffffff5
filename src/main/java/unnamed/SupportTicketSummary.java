/*
 * Immutable value for one support ticket, built by the tickets request, with equality, hashing and
 * text covering all seven fields. equals and hashCode dereference every string field, so each must
 * be non-null, which the constructor does not check.
 */
package unnamed;

public final class SupportTicketSummary {
    public final int id;
    public final String department;
    public final String departmentLabel;
    public final String subject;
    public final String status;
    public final String updatedAt;
    public final String createdAt;

    public SupportTicketSummary(int id, String department, String departmentLabel, String subject, String status, String updatedAt, String createdAt) {
        this.id = id;
        this.department = department;
        this.departmentLabel = departmentLabel;
        this.subject = subject;
        this.status = status;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        // Two summaries are equal only when the id and all six strings match, so the same ticket
        // id with a changed status compares unequal.
        if(!(object instanceof SupportTicketSummary) || this.id != ((SupportTicketSummary)object).id || !this.department.equals(((SupportTicketSummary)object).department) || !this.departmentLabel.equals(((SupportTicketSummary)object).departmentLabel) || !this.subject.equals(((SupportTicketSummary)object).subject) || !this.status.equals(((SupportTicketSummary)object).status) || !this.updatedAt.equals(((SupportTicketSummary)object).updatedAt) || !this.createdAt.equals(((SupportTicketSummary)object).createdAt)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order id, department, departmentLabel, subject, status and
        // updatedAt through HashUtils.combine with 0x1F (31), and createdAt's hash is added last.
        return this.createdAt.hashCode() + HashUtils.combine(this.updatedAt, HashUtils.combine(this.status, HashUtils.combine(this.subject, HashUtils.combine(this.departmentLabel, HashUtils.combine(this.department, Integer.hashCode(this.id) * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F), 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SupportTicketSummary(id=");
        builder.append(this.id);
        builder.append(", department=");
        builder.append(this.department);
        builder.append(", departmentLabel=");
        // Values and the following labels are passed in alternating order, so the text runs on
        // through subject and status up to createdAt and the closing parenthesis.
        StringFormat.appendFields(builder, this.departmentLabel, ", subject=", this.subject, ", status=");
        StringFormat.appendFields(builder, this.status, ", updatedAt=", this.updatedAt, ", createdAt=");
        return StringFormat.finish(builder, this.createdAt, ")");
    }
}
