/*
 * Packs several unrelated jobs behind two untyped fields whose meaning depends on the constructor
 * used. The jobs are parsing a Retrofit response with Gson and a TypeAdapter, turning decoded
 * images into drawables, writing a key-value pair, reporting an engine failure to two callbacks,
 * trimming long stack traces, and computing Reed-Solomon check words from a Galois field and a
 * cache of generator polynomials. Each method casts the fields to the types it needs, so an
 * instance serves only the methods that match how it was built.
 */
package app.converter;

import adlog.AdLogger;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.backup2.HashHelper;

import com.google.android.gms.internal.ads.m60;
import com.google.android.gms.internal.ads.o60;
import com.google.android.gms.internal.ads.pm0;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.zzbnv;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import drawable.OrientedDrawable;

import galois.GenericGaloisField;
import galois.GenericGaloisPoly;

import image.DecodedImage;
import image.StaticBitmapImage;

import java.io.IOException;
import java.util.ArrayList;

import keyvalue.KeyValueSink;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import stacktrace.StackTraceTrimmer;

import stream.JsonReader;
import stream.JsonToken;

import tracing.Systrace;

import resolver.InternalUtils;

public final class GsonResponseBodyConverter implements Converter, o60, pm0, StackTraceTrimmer {
    /**
     * First value: Gson for convert, Resources for toDrawable, the field for correctErrors, the
     * trimmer array for trimStackTrace, a key String for zza, or an m60 for zza_3.
     */
    public final Object gson;
    /**
     * Second value in the same roles: TypeAdapter, fallback converter or null, generator cache,
     * InternalUtils trimmer, value String, or pw.
     */
    public final Object adapter;

    public GsonResponseBodyConverter(GenericGaloisField genericGaloisField) {
        this.gson = genericGaloisField;
        // Seeding the cache with the constant 1, the degree-0 generator, keeps index d equal to
        // degree d and gives correctErrors a last entry to extend.
        this.adapter = new ArrayList();
        ((ArrayList) this.adapter).add(new GenericGaloisPoly(genericGaloisField, new int[]{1}));
    }

    public GsonResponseBodyConverter(Object obj, Object obj2) {
        this.gson = obj;
        this.adapter = obj2;
    }

    public GsonResponseBodyConverter(StackTraceTrimmer... stackTraceTrimmerArr) {
        this.gson = stackTraceTrimmerArr;
        this.adapter = new InternalUtils(14);
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        JsonReader jsonReader = ((Gson) this.gson).newJsonReader(responseBody.charStream());
        try {
            Object result = ((TypeAdapter) this.adapter).read(jsonReader);
            // Anything left after the one value, such as a second object, is rejected rather than
            // silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }

    /**
     * Both fields must be Strings, set through the two-argument constructor, or the casts below
     * throw ClassCastException.
     */
    @Override
    public void zza(Object obj) {
        ((KeyValueSink) obj).put((String) this.gson, (String) this.adapter);
    }

    /**
     * The exception reaches the first field's b before f is called on the second, so f runs only
     * after b returns.
     */
    @Override
    public void zza_3() {
        AdLogger.info("callJs > getEngine: Promise rejected");
        zzbnv exception = new zzbnv("Unable to obtain a JavascriptEngine.");
        ((m60) this.gson).b(exception);
        ((pw) this.adapter).f();
    }

    public Drawable toDrawable(DecodedImage decodedImage) {
        Drawable result;
        try {
            Systrace.isTracing();
            if (decodedImage instanceof StaticBitmapImage) {
                StaticBitmapImage staticBitmap = (StaticBitmapImage) decodedImage;
                BitmapDrawable bitmapDrawable = new BitmapDrawable((Resources) this.gson, staticBitmap.getUnderlyingBitmap());
                // Wrapping is needed when rotation is neither 0 nor -1, or EXIF orientation is
                // neither 1 nor 0. Rotation 90 with EXIF 1 or rotation 0 with EXIF 6 is wrapped;
                // rotation -1 with EXIF 0 stays a plain BitmapDrawable.
                if ((staticBitmap.getRotationAngle() != 0 && staticBitmap.getRotationAngle() != -1) || (staticBitmap.getExifOrientation() != 1 && staticBitmap.getExifOrientation() != 0)) {
                    result = new OrientedDrawable(bitmapDrawable, staticBitmap.getRotationAngle(), staticBitmap.getExifOrientation());
                    return result;
                }
                result = bitmapDrawable;
                return result;
            }
            // Other image types go to the converter in the second field; with none set, the result
            // is null.
            GsonResponseBodyConverter gsonResponseBodyConverter = (GsonResponseBodyConverter) this.adapter;
            if (gsonResponseBodyConverter != null) {
                return gsonResponseBodyConverter.toDrawable(decodedImage);
            }
            return null;
        } finally {
            Systrace.isTracing();
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Traces of up to 1024 frames pass through unchanged, and longer ones go to the first
        // trimmer, so the varargs constructor needs at least one. Any result still over 1024 goes
        // to the fallback; for example, 3000 frames cut to 1500 are trimmed again there.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceTrimmer[] stackTraceTrimmers = (StackTraceTrimmer[]) this.gson;
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        // Only the first trimmer is consulted.
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmer stackTraceTrimmer = stackTraceTrimmers[i];
            if (stackTraceElementArr2.length <= 1024) {
                break;
            }
            stackTraceElementArr2 = stackTraceTrimmer.trimStackTrace(stackTraceElementArr);
        }
        if (stackTraceElementArr2.length <= 1024) {
            return stackTraceElementArr2;
        }
        return ((InternalUtils) this.adapter).trimStackTrace(stackTraceElementArr2);
    }

    // Writes the Reed-Solomon error correction words for the data part of iArr into its last i entries.
    public void correctErrors(int i, int[] iArr) {
        // iArr holds data words followed by i slots for check words, so i must be nonzero and iArr
        // longer than i. For example, length 10 with i = 4 puts data in entries 0-5 and check
        // words in 6-9.
        if (i == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int length = iArr.length - i;
        if (length <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        ArrayList arrayList = (ArrayList) this.adapter;
        int size = arrayList.size();
        GenericGaloisField genericGaloisField = (GenericGaloisField) this.gson;
        // The cache holds degrees 0 through size-1, so degree i is built only when i >= size. With
        // just [1] cached and i = 3, degrees 1, 2 and 3 are appended, each being the last one
        // times (x + expTable[d-1+generatorBase]) for d = 1, 2, 3.
        if (i >= size) {
            GenericGaloisPoly lastGenerator = (GenericGaloisPoly) HashHelper.getFromEnd(arrayList, 1);
            for (int size2 = arrayList.size(); size2 <= i; size2++) {
                int[] factor = new int[2];
                factor[0] = 1;
                // Coefficient arrays here list the highest power first, so {1, c} is the monic
                // linear factor x + c.
                factor[1] = genericGaloisField.expTable[size2 - 1 + genericGaloisField.generatorBase];
                if (factor[0] == 0) {
                    int firstNonZero = 1;
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++;
                    }
                    if (firstNonZero == 2) {
                        factor = new int[]{0};
                    } else {
                        int remaining = 2 - firstNonZero;
                        int[] trimmed = new int[remaining];
                        System.arraycopy(factor, firstNonZero, trimmed, 0, remaining);
                        factor = trimmed;
                    }
                }
                GenericGaloisField polyField = lastGenerator.field;
                if (!polyField.equals(genericGaloisField)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] iArr3 = lastGenerator.coefficients;
                if (iArr3[0] == 0 || factor[0] == 0) {
                    lastGenerator = polyField.zero;
                } else {
                    int length2 = iArr3.length;
                    int length3 = factor.length;
                    int[] iArr4 = new int[(length2 + length3) - 1];
                    for (int i2 = 0; i2 < length2; i2++) {
                        int i3 = iArr3[i2];
                        for (int i4 = 0; i4 < length3; i4++) {
                            int i5 = i2 + i4;
                            // Sums are taken with XOR, so each product is XORed into the slot for
                            // its combined power; lengths m and n yield m+n-1 coefficients.
                            iArr4[i5] = iArr4[i5] ^ polyField.multiply(i3, factor[i4]);
                        }
                    }
                    lastGenerator = new GenericGaloisPoly(polyField, iArr4);
                }
                arrayList.add(lastGenerator);
            }
        }
        GenericGaloisPoly generator = (GenericGaloisPoly) arrayList.get(i);
        int[] iArr5 = new int[length];
        System.arraycopy(iArr, 0, iArr5, 0, length);
        if (length == 0) {
            throw new IllegalArgumentException();
        }
        // Leading zero words are dropped so the degree counts from the first nonzero word; for
        // example, [0, 0, 5, 7] becomes [5, 7], and all-zero data becomes [0].
        if (length > 1 && iArr5[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && iArr5[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                iArr5 = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                int[] trimmed = new int[remaining];
                System.arraycopy(iArr5, firstNonZero, trimmed, 0, remaining);
                iArr5 = trimmed;
            }
        }
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        int dataLength = iArr5.length;
        // Appending i zero coefficients multiplies the data by x^i to make room for the check
        // words; for example, [5, 7] with i = 2 becomes [5, 7, 0, 0].
        int[] shifted = new int[dataLength + i];
        for (int i2 = 0; i2 < dataLength; i2++) {
            shifted[i2] = genericGaloisField.multiply(iArr5[i2], 1);
        }
        GenericGaloisPoly remainder = new GenericGaloisPoly(genericGaloisField, shifted);
        if (!genericGaloisField.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] generatorCoefficients = generator.coefficients;
        if (generatorCoefficients[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int generatorDegree = generator.getDegree();
        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // The inverse of the generator's leading coefficient comes from the tables as
        // expTable[size - 1 - log], so each division step needs a multiply rather than a divide.
        int logValue = genericGaloisField.logTable[leadingTerm];
        int inverseIndex = genericGaloisField.size - logValue - 1;
        int inverse = genericGaloisField.expTable[inverseIndex];
        GenericGaloisPoly quotient;
        GenericGaloisPoly zero = quotient = genericGaloisField.zero;
        GenericGaloisPoly term;
        // Each pass cancels the remainder's leading term by adding the generator, scaled by the
        // leading ratio and shifted up by the degree gap. The loop stops when the remainder's
        // degree drops below the generator's or the remainder becomes zero.
        for (; remainder.getDegree() >= generator.getDegree(); remainder = remainder.addOrSubtract(term)) {
            int[] remainderCoefficients = remainder.coefficients;
            if (remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainder.getDegree() - generator.getDegree();
            int remainderDegree = remainder.getDegree();
            int scale = genericGaloisField.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverse);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GenericGaloisField generatorField = generator.field;
            if (scale == 0) {
                term = generatorField.zero;
            } else {
                int generatorLength = generatorCoefficients.length;
                // Trailing zero entries shift the scaled generator up by degreeDifference powers;
                // for example, a degree-2 generator with a gap of 1 becomes 4 coefficients.
                int[] scaled = new int[generatorLength + degreeDifference];
                for (int i7 = 0; i7 < generatorLength; i7++) {
                    scaled[i7] = generatorField.multiply(generatorCoefficients[i7], scale);
                }
                term = new GenericGaloisPoly(generatorField, scaled);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GenericGaloisPoly monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new GenericGaloisPoly(genericGaloisField, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
        }
        GenericGaloisPoly[] quotientAndRemainder = new GenericGaloisPoly[]{quotient, remainder};
        int[] iArr6 = quotientAndRemainder[1].coefficients;
        // The remainder can have fewer than i coefficients, so zeros fill the gap first. With i =
        // 4 and a 3-word remainder, iArr[length] becomes 0 and the remainder fills the next three
        // slots.
        int length4 = i - iArr6.length;
        for (int i6 = 0; i6 < length4; i6++) {
            iArr[length + i6] = 0;
        }
        System.arraycopy(iArr6, 0, iArr, length + length4, iArr6.length);
    }
}
