package com.alvobex.imageutils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtils
{

    public final String version = "1.0.0";

    static
    {
        // Runs when the class first loads. The native methods below need this library, and a
        // missing library fails class initialization.
        System.loadLibrary("apimageutils");
    }

    /**
     * 进行 Bitmap 文件转存 一次转换操作
     * @param bitmap  位图文件源
     * @param quality  质量
     * @param path  输出路径
     * @return 耗时 毫秒单位
     */
    public static int OptJpgBitmap2File(Bitmap bitmap, int quality, String path)
    {
        long timeMillis = System.currentTimeMillis();
        OptimaizeBitmap2JpgFile(bitmap, quality, path);
        return (int) (System.currentTimeMillis() - timeMillis);
    }




    /**
     * 保存位图文件到内存
     * @param bitmap 位图文件
     * @param quality 质量
     * @param out 输出
     * @return 耗时 毫秒单位
     */
    public static int OptJpgBitmap2Stream(Bitmap bitmap, int quality, ByteArrayOutputStream out)
    {
        long timeMillis = System.currentTimeMillis();

        // A null bitmap throws NullPointerException here, before the out check runs.
        if (bitmap.isRecycled())
        {
            throw new IllegalArgumentException();
        }
        if (out == null)
        {
            throw new NullPointerException();
        }
        // Sized at four bytes per pixel, so 1000x800 gives 3,200,000 bytes. The native encoder
        // writes the JPEG into it and returns the length used.
        byte[] buff = new byte[bitmap.getWidth() * bitmap.getHeight() * 4];

        int i = OptimaizeBitmap2JpgStream(bitmap, quality, buff);

        //保存输出到流
        try
        {
            out.write(buff, 0, i);
            out.flush();
            // Closes the caller's stream, which for ByteArrayOutputStream keeps the written bytes.
            // Write errors are only printed.
            out.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        // The elapsed time includes the buffer allocation and the copy into out.
        return (int) (System.currentTimeMillis() - timeMillis);
    }

    /**
     * 输入内存文件
     * @param buff 内存文件
     * @param quality 质量
     * @param path 输出路径
     * @return 耗时 毫秒单位
     */
    public static int OptJpgStream2File(byte[] buff, int quality, String path)
    {
        long timeMillis = System.currentTimeMillis();

        OptimaizeJpg2JpgFile(buff, quality, path);

        return (int) (System.currentTimeMillis() - timeMillis);
    }

    /**
     * 将JPG Stream 输出到待选路径
     * @param buff  内码流
     * @param quality   质量
     * @param path  输出路径
     */
    public static native int  OptimaizeJpg2JpgFile(byte[] buff ,int quality,String path);




    /**
     * 将位图数据转换为Jpeg保存到内存
     * @param bitmap 位图文件
     * @param quality 质量
     * @param buff 内存字节流
     * @return 内存字节流的长度
     */
    public static native int OptimaizeBitmap2JpgStream(Bitmap bitmap, int quality, byte[] buff);



    /**
     * 将位图数据转换保存到jpeg待保存文件路径中
     * @param bitmap 位图文件
     * @param quality 质量
     * @param path 文件保存路径
     */
    public static native int OptimaizeBitmap2JpgFile(Bitmap bitmap, int quality, String path);
}
