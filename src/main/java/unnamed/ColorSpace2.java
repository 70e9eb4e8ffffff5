/*
 * Abstract base for a three-component color space, identified by name, model and an id from -1 to
 * 63, where component 0 runs 0 to 1 and the others -0.5 to 0.5. transform and transformToZ clamp
 * the inputs, multiply by LAB_TO_LMS, cube each channel and multiply by LMS_TO_XYZ. transformTo
 * runs the reverse chain with cube roots and hands the result to ColorFactory.create. Each 3x3
 * matrix is read so that element 3*k + r is row r, column k. Equality and hashing both rest on id,
 * name and model.
 */
package unnamed;

public abstract class ColorSpace2 {
    public final String name;
    public final long model;
    public final int id;

    @Override
    public int hashCode() {
        // Combines the name's hash and the model, then adds id, using the same three fields as
        // equals so that equal spaces hash alike.
        return LayoutHelpers.hashWith(model, name.hashCode() * 31, 31) + id;
    }

    /**
     * Index 0 gets 0..1 and any other index gets -0.5..0.5, the same bounds the transform methods
     * clamp to; there is no range check on i, so any i other than 0 gets -0.5.
     */
    public float getMinComponentValue(int i) {
        if (i == 0) {
            return 0.0f;
        }
        return -0.5f;
    }

    public float getMaxComponentValue(int i) {
        if (i == 0) {
            return 1.0f;
        }
        return 0.5f;
    }

    public boolean isWideGamut() {
        return false;
    }

    @Override
    public final String toString() {
        // For example, name "X" with id 5 gives "X (id=5, model=" followed by
        // ModelUtils.modelName(model) and ")".
        return new StringBuilder(name).append(" (id=").append(id).append(", model=").append((Object) ModelUtils.modelName(model)).append(')').toString();
    }

    public ColorSpace2(int id, long model, String name) {
        // Fields are set before the checks; a null name throws NullPointerException at
        // name.length(), and an empty one goes to ErrorReporter.fail.
        this.name = name;
        this.model = model;
        this.id = id;
        if (name.length() == 0) {
            ErrorReporter.fail("The name of a color space cannot be null and must contain at least 1 character");
            // throw null runs only if fail returns, and then raises a NullPointerException, so
            // construction never completes with an empty name.
            throw null;
        }
        // Accepted ids are -1 through 63 inclusive; for example, 64 or -2 fail.
        if (id < -1 || id > 63) {
            ErrorReporter.fail("The id must be between -1 and 63");
            throw null;
        }
    }

    public float transformToZ(float a, float b, float c) {
        // Components are clamped to their valid ranges first.
        if (a < 0.0f) {
            a = 0.0f;
        }
        if (a > 1.0f) {
            a = 1.0f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }
        if (c < -0.5f) {
            c = -0.5f;
        }
        if (c > 0.5f) {
            c = 0.5f;
        }
        // Read column by column: output row r is m[r]*a + m[r+3]*b + m[r+6]*c.
        float[] fArr = LabMatrices.LAB_TO_LMS;
        float f = fArr[0] * a + fArr[3] * b + fArr[6] * c;
        float f2 = fArr[1] * a + fArr[4] * b + fArr[7] * c;
        float f3 = fArr[2] * a + fArr[5] * b + fArr[8] * c;
        float[] fArr2 = LabMatrices.LMS_TO_XYZ;
        // Only the third row of LMS_TO_XYZ (indices 2, 5, 8) is applied to the cubed values; for
        // example, input (1.4, 0.9, -0.1) is first clamped to (1, 0.5, -0.1).
        return fArr2[2] * (f * f * f) + fArr2[5] * (f2 * f2 * f2) + fArr2[8] * (f3 * f3 * f3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a base or
        // sibling instance with the same fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorSpace2 colorSpace2 = (ColorSpace2) obj;
        // Models are compared through ModelUtils.modelEquals rather than as raw longs.
        return id == colorSpace2.id && name.equals(colorSpace2.name) && ModelUtils.modelEquals(model, colorSpace2.model);
    }

    public long transform(float a, float b, float c) {
        // Components are clamped to their valid ranges first.
        if (a < 0.0f) {
            a = 0.0f;
        }
        if (a > 1.0f) {
            a = 1.0f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }
        if (c < -0.5f) {
            c = -0.5f;
        }
        if (c > 0.5f) {
            c = 0.5f;
        }
        float[] fArr = LabMatrices.LAB_TO_LMS;
        float f = fArr[0] * a + fArr[3] * b + fArr[6] * c;
        float f2 = fArr[1] * a + fArr[4] * b + fArr[7] * c;
        float f3 = fArr[2] * a + fArr[5] * b + fArr[8] * c;
        float f4 = f * f * f;
        float f5 = f2 * f2 * f2;
        float f6 = f3 * f3 * f3;
        float[] fArr2 = LabMatrices.LMS_TO_XYZ;
        // Only the first two rows of LMS_TO_XYZ are computed here; the third is what transformToZ
        // returns.
        float first = fArr2[0] * f4 + fArr2[3] * f5 + fArr2[6] * f6;
        float second = fArr2[1] * f4 + fArr2[4] * f5 + fArr2[7] * f6;
        // Packs both results into one long, the first in the high 32 bits.
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /**
     * Reverses transform: XYZ goes through XYZ_TO_LMS, a cube root per channel and LMS_TO_LAB,
     * with no clamping. Alpha a and the destination space are passed on to ColorFactory.create.
     */
    public long transformTo(float r1, float g, float b, float a, ColorSpace2 destination) {
        float[] fArr = LabMatrices.XYZ_TO_LMS;
        float f = fArr[0] * r1 + fArr[3] * g + fArr[6] * b;
        float f2 = fArr[1] * r1 + fArr[4] * g + fArr[7] * b;
        float f3 = fArr[2] * r1 + fArr[5] * g + fArr[8] * b;
        float root = UiHelpers.cbrt(f);
        float root2 = UiHelpers.cbrt(f2);
        float root3 = UiHelpers.cbrt(f3);
        float[] fArr2 = LabMatrices.LMS_TO_LAB;
        float l = fArr2[0] * root + fArr2[3] * root2 + fArr2[6] * root3;
        float labA = fArr2[1] * root + fArr2[4] * root2 + fArr2[7] * root3;
        float labB = fArr2[2] * root + fArr2[5] * root2 + fArr2[8] * root3;
        return ColorFactory.create(l, labA, labB, a, destination);
    }
}
