/*
 * Value object for one organization entry (company, department, title, primary flag) with
 * field-by-field equality and a readable toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class OrganizationRole {
    public String company;
    public String department;
    public boolean primary;
    public String title;
    public final int type = 1;

    public OrganizationRole(String str, String str2, String str3, boolean z) {
        this.company = str;
        this.department = str2;
        this.title = str3;
        this.primary = z;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof OrganizationRole)) {
            return false;
        }
        OrganizationRole organizationRole = (OrganizationRole) obj;
        // type is final and always 1, so its test never differs. TextUtils.equals treats two nulls
        // as equal, so two roles whose strings are all null still match.
        if (this.type != organizationRole.type || !TextUtils.equals(this.company, organizationRole.company) || !TextUtils.equals(this.department, organizationRole.department) || !TextUtils.equals(this.title, organizationRole.title) || this.primary != organizationRole.primary) {
            return false;
        }
        z = true;
        return z;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, since equal roles get the same value.
        // Every role lands in the same hash bucket.
        return 45;
    }

    @Override
    public final String toString() {
        return String.format(Locale.getDefault(), "type: %d, company: %s, department: %s, title: %s, isPrimary: %s", Integer.valueOf(this.type), this.company, this.department, this.title, Boolean.valueOf(this.primary));
    }
}
