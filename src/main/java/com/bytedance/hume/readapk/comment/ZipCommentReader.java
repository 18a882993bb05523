/*
 * Reads a trailing comment from the end of a file laid out as comment bytes, then a two-byte
 * little-endian length, then a signature. readComment reads the last bytes and checks them with
 * matchesSignature. It then reads the length with readLittleEndianShort and decodes that many
 * bytes that sit just before the length field. It returns null if any step throws, and an empty
 * string when the signature is absent or the length is not positive.
 */
package com.bytedance.hume.readapk.comment;

import com.chi.lp.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import vendor.text.codec.core.impl.EncodedStrings;

/**
 * 从文件末尾读取附加的 comment 数据
 */
public class ZipCommentReader {
    /**
     * Bytes that the file's final eocdSignature.length bytes must equal; its length also sets how
     * far back from the end the length field sits.
     */
    public static final byte[] eocdSignature = {};

    public static String readComment(File file) {
        String ret = null;
        RandomAccessFile raf = null;
        try {
            // Opens the file with a mode string decoded at run time; a file shorter than the
            // signature makes the seek below negative, which throws and leaves ret null.
            raf = new RandomAccessFile(file, EncodedStrings.decode(new byte[]{}, 7));
            long fileLen = raf.length();
            //得到需要查询的目标字节数组
            byte[] signatureBuffer = new byte[eocdSignature.length];
            //文件末尾的结构为 comment data + comment length + signature
            //签名位于文件最后，从末尾往前签名长度处开始
            long signatureOffset = fileLen - signatureBuffer.length;
            //把指针指向 signatureOffset 的位置
            raf.seek(signatureOffset);
            //将目标字节数组读出来
            raf.readFully(signatureBuffer);
            //判断字节数组内容是否与签名匹配
            if (matchesSignature(signatureBuffer)) {
                //签名存在时，comment length 紧挨在签名之前
                //我们只需要将指针移动到comment length就可以读到长度数据
                long commentLengthOffset = signatureOffset - 2;
                raf.seek(commentLengthOffset);
                // The length is read as a signed short, so stored values above 32767 come out
                // negative and, like zero, give an empty string.
                short commentLength = readLittleEndianShort(raf);
                if (commentLength > 0) {
                    // For a 1000-byte file and a 4-byte signature the length field is at 994; a
                    // length of 10 then puts the comment at bytes 984 through 993.
                    long commentOffset = commentLengthOffset - commentLength;
                    raf.seek(commentOffset);
                    byte[] commentBuffer = new byte[commentLength];
                    raf.readFully(commentBuffer);
                    // Decodes with a charset name produced at run time; a name the platform does
                    // not support throws UnsupportedEncodingException, which is caught below, so
                    // null is returned.
                    ret = new String(commentBuffer, StringDecoder.decode(new byte[]{}, 235));
                } else {
                    ret = "";
                }
            } else {
                ret = "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, so the file handle is released
            // before returning.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    private static boolean matchesSignature(byte[] buffer) {
        // Only an exact byte-for-byte match of the same length counts; the first differing byte
        // returns false.
        if (buffer.length != eocdSignature.length) {
            return false;
        }
        for (int i = 0; i < eocdSignature.length; i++) {
            if (buffer[i] != eocdSignature[i]) {
                return false;
            }
        }
        return true;
    }

    private static short readLittleEndianShort(DataInput din)
            throws IOException {
        // Reads exactly two bytes and takes the first as the low byte, so bytes 0x0A, 0x00 give
        // 10; fewer than two remaining bytes make readFully throw.
        byte bytes[] = new byte[2];
        din.readFully(bytes);

        return ByteBuffer
                .wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN)
                .getShort(0);
    }
}
