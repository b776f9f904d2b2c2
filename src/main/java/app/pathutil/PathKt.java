/*
 * Parses and joins file-system paths held as byte strings, in both forward-slash and backslash
 * styles. rootLength classifies a path's root: "/", "\", a UNC "\\server" prefix or a "C:\" drive.
 * resolve joins a child onto a parent unless the child is already rooted, and buildPath rebuilds a
 * path part by part, optionally folding "..". The output separator is taken from the input where
 * one appears and from z_2.r otherwise; separatorOf rejects anything but "/" and "\".
 */
package app.pathutil;

import fd.e_2;
import fd.i_2;
import fd.z_2;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PathKt {
    public static final i_2 SLASH;
    public static final i_2 BACKSLASH;
    public static final i_2 SLASH_OR_BACKSLASH;
    public static final i_2 DOT;
    public static final i_2 DOT_DOT;

    static {
        i_2.a_2 companion = i_2.s;
        SLASH = companion.b("/");
        BACKSLASH = companion.b("\\");
        SLASH_OR_BACKSLASH = companion.b("/\\");
        DOT = companion.b(".");
        DOT_DOT = companion.b("..");
    }

    /**
     * The SLASH result is kept unless it is -1, so BACKSLASH is consulted only when the slash
     * lookup finds nothing.
     */
    public static final int indexOfSeparator(z_2 path) {
        int index = i_2.o(path.p, SLASH, 0, 2, null);
        return index == -1 ? i_2.o(path.p, BACKSLASH, 0, 2, null) : index;
    }

    /**
     * Returns the byte length of the path's root, or -1 when there is none. "/a", "\a" and "\\"
     * give 1, "C:\x" gives 3, and "a/b", "C:" and "1:\x" give -1.
     */
    public static final int rootLength(z_2 path) {
        if (path.p.h() == 0) {
            return -1;
        }
        if (path.p.m(0) == 47) {
            return 1;
        }
        if (path.p.m(0) == 92) {
            if (path.p.h() <= 2 || path.p.m(1) != 92) {
                return 1;
            }
            // UNC path: the root ends at the next backslash
            i_2 bytes = path.p;
            i_2 other = BACKSLASH;
            Objects.requireNonNull(bytes);
            Intrinsics.checkNotNullParameter(other, "other");
            int index = bytes.j(other.p, 2);
            // For "\\srv\share" this is 5, the backslash after srv. Without a further backslash,
            // the whole path counts as root.
            return index == -1 ? path.p.h() : index;
        }
        if (path.p.h() <= 2 || path.p.m(1) != 58 || path.p.m(2) != 92) {
            return -1;
        }
        char c = (char) path.p.m(0);
        if (!('a' <= c && c <= 'z')) {
            if (!('A' <= c && c <= 'Z')) {
                return -1;
            }
        }
        return 3;
    }

    public static final z_2 resolve(z_2 path, z_2 child, boolean normalize) {
        // A rooted child, or one whose j() is not null, is returned as it is without passing
        // through buildPath, so resolving "/etc" against "a/b" yields "/etc".
        if (rootLength(child) != -1 || child.j() != null) {
            return child;
        }
        // The separator comes from the parent first, then the child, then z_2.r, so joining "c"
        // onto "a\b" gives "a\b\c".
        i_2 separator = findSeparator(path);
        if (separator == null && (separator = findSeparator(child)) == null) {
            separator = separatorOf(z_2.r);
        }
        e_2 buffer = new e_2();
        buffer.m0(path.p);
        // The separator goes in only when q is positive after the parent bytes are written.
        if (buffer.q > 0) {
            buffer.m0(separator);
        }
        buffer.m0(child.p);
        return buildPath(buffer, normalize);
    }

    /**
     * Slash wins when both kinds appear. Null means the path has neither.
     */
    public static final i_2 findSeparator(z_2 path) {
        i_2 bytes = path.p;
        i_2 separator = SLASH;
        if (i_2.k(bytes, separator, 0, 2, null) == -1) {
            separator = null;
        }
        if (separator != null) {
            return separator;
        }
        i_2 backslash = BACKSLASH;
        if (i_2.k(path.p, backslash, 0, 2, null) != -1) {
            return backslash;
        }
        return null;
    }

    // Builds a Path from the buffer: keeps the root, drops "." and empty parts and, when normalize is set, resolves "..".
    public static final z_2 buildPath(e_2 buffer, boolean normalize) {
        boolean windowsUncPath;
        boolean absolute;
        i_2 part;
        e_2 result = new e_2();
        i_2 slash = null;
        int leadingSlashCount = 0;
        while (true) {
            // Leading separators are consumed one at a time, and the first one fixes the separator
            // for the whole output.
            if (buffer.c0(0L, SLASH) || buffer.c0(0L, BACKSLASH)) {
                byte b = buffer.readByte();
                if (slash == null) {
                    slash = separatorOf(b);
                }
                leadingSlashCount++;
            } else {
                // Two or more leading separators, with a backslash first, make a UNC root written
                // as exactly two separators. Any other leading run collapses to one, so "/\a"
                // becomes "/a".
                if (leadingSlashCount >= 2 && Intrinsics.areEqual(slash, BACKSLASH)) {
                    windowsUncPath = true;
                } else {
                    windowsUncPath = false;
                }
                if (windowsUncPath) {
                    Intrinsics.checkNotNull(slash);
                    result.m0(slash);
                    result.m0(slash);
                } else if (leadingSlashCount > 0) {
                    Intrinsics.checkNotNull(slash);
                    result.m0(slash);
                } else {
                    // With no leading separator, the first separator in the remaining bytes picks
                    // the style, and z_2.r is used when there is none.
                    long limit = buffer.s(SLASH_OR_BACKSLASH);
                    if (slash == null) {
                        if (limit == -1) {
                            slash = separatorOf(z_2.r);
                        } else {
                            slash = separatorOf(buffer.M(limit));
                        }
                    }
                    boolean driveLetter;
                    // A drive prefix counts only in backslash style, with at least two bytes, ':'
                    // second and an ASCII letter first.
                    if (Intrinsics.areEqual(slash, BACKSLASH) && buffer.q >= 2 && buffer.M(1L) == 58) {
                        char c = (char) buffer.M(0L);
                        driveLetter = ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z');
                    } else {
                        driveLetter = false;
                    }
                    if (driveLetter) {
                        // When the first separator sits right after the colon, as in "C:\x", the
                        // three bytes "C:\" move to the result. Otherwise, as in "C:x", only "C:"
                        // moves.
                        if (limit == 2) {
                            result.P(buffer, 3L);
                        } else {
                            result.P(buffer, 2L);
                        }
                    }
                }
                // Any root written so far, including a bare "C:", marks the path absolute for ".."
                // handling.
                if (result.q > 0) {
                    absolute = true;
                } else {
                    absolute = false;
                }
                ArrayList canonicalParts = new ArrayList();
                while (!buffer.y()) {
                    long limit = buffer.s(SLASH_OR_BACKSLASH);
                    if (limit == -1) {
                        part = buffer.f0();
                    } else {
                        part = buffer.q(limit);
                        buffer.readByte();
                    }
                    i_2 dotDot = DOT_DOT;
                    if (Intrinsics.areEqual(part, dotDot)) {
                        // A ".." that would climb above an absolute root is dropped, so "/.."
                        // becomes "/".
                        if (absolute && canonicalParts.isEmpty()) {
                            continue;
                        }
                        // With normalize, ".." removes the previous part, so "a/b/../c" gives
                        // "a/c". In a relative path with no previous part, or whose previous part
                        // is "..", it is kept, so "../../a" stays as written. In a UNC path the
                        // first part, the server, is never removed. Without normalize, every ".."
                        // not dropped above is kept.
                        if (normalize && (absolute || !canonicalParts.isEmpty() && !Intrinsics.areEqual(CollectionsKt.last(canonicalParts), dotDot))) {
                            if (windowsUncPath && canonicalParts.size() == 1 || canonicalParts.isEmpty()) {
                                continue;
                            }
                            canonicalParts.remove(CollectionsKt.getLastIndex(canonicalParts));
                            continue;
                        }
                    } else if (Intrinsics.areEqual(part, DOT) || Intrinsics.areEqual(part, i_2.t)) {
                        continue;
                    }
                    canonicalParts.add(part);
                }
                int size = canonicalParts.size();
                for (int i = 0; i < size; i++) {
                    if (i > 0) {
                        Intrinsics.checkNotNull(slash);
                        result.m0(slash);
                    }
                    result.m0((i_2) canonicalParts.get(i));
                }
                // An empty result, as when "a/.." is normalized, becomes ".".
                if (result.q == 0) {
                    result.m0(DOT);
                }
                return new z_2(result.f0());
            }
        }
    }

    /**
     * Byte 47 maps to SLASH and byte 92 to BACKSLASH; anything else throws
     * IllegalArgumentException.
     */
    public static final i_2 separatorOf(byte b) {
        if (b == 47) {
            return SLASH;
        }
        if (b == 92) {
            return BACKSLASH;
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("not a directory separator: ", Byte.valueOf(b)));
    }

    public static final i_2 separatorOf(String separator) {
        if (Intrinsics.areEqual(separator, "/")) {
            return SLASH;
        }
        if (Intrinsics.areEqual(separator, "\\")) {
            return BACKSLASH;
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("not a directory separator: ", separator));
    }
}
