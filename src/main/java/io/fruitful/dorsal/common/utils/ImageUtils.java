package io.fruitful.dorsal.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Класс, содержащий служебные функции для работы с изображениями
 *      Кроме того, содержит функции для корректировки ориентации изображений по ExifTag
 */
public class ImageUtils {

  /*************************************************************************************************
  * Функции получения ориентации и корректировки изображения
  *
  ************************************************************************************************/

  /**
   * На основании пути к файлу возвращает значение ориентации, полученное из EXIF.
   * Если тэга нет или EXIF не удалось прочитать, возвращается ORIENTATION_UNDEFINED.
   * @param filepath путь к файлу
   * @return искомое значение ориентации
   */
  private static int getExifOrientation(String filepath) {
    ExifInterface exif = null;
    try {
      exif = new ExifInterface(filepath);
    } catch (IOException e) {
      e.printStackTrace();
    }

    if (exif == null) {
      return ExifInterface.ORIENTATION_UNDEFINED;
    }

    return exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED);
  }

  /**
   * На основании полученных значений ориентации (EXIF), возвращает матрицу
   *
   * @param orientationTag значение тэга ориентации
   * @return matrix матрица, содержащая поворот/отражение
   *
   * @see Matrix
   */
  private static Matrix getRotateMatrixByOrientation(final int orientationTag) {
    Matrix matrix = new Matrix();;

    // Tags without a case, including ORIENTATION_UNDEFINED, return the identity matrix.
    switch (orientationTag) {
      case ExifInterface.ORIENTATION_NORMAL:
        break;

      case ExifInterface.ORIENTATION_ROTATE_90:
        matrix.setRotate(90);
        break;

      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
        matrix.setScale(-1, 1);
        break;

      // A 180° rotation followed by a horizontal mirror equals a vertical flip.
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
        matrix.setRotate(180);
        matrix.postScale(-1, 1);
        break;

      case ExifInterface.ORIENTATION_ROTATE_180:
        matrix.setRotate(180);
        break;

      case ExifInterface.ORIENTATION_ROTATE_270:
        matrix.setRotate(-90);
        break;

      // Transpose and transverse are a quarter turn plus a horizontal mirror, differing only in
      // the direction of the turn.
      case ExifInterface.ORIENTATION_TRANSPOSE:
        matrix.setRotate(90);
        matrix.postScale(-1, 1);
        break;

      case ExifInterface.ORIENTATION_TRANSVERSE:
        matrix.setRotate(-90);
        matrix.postScale(-1, 1);
        break;
    }

    return matrix;
  }

  /**
   * Масштабирует исходное изображение (по абсолютному пути), представленнное в файле imagePath,
   * поворачивает его по EXIF-ориентации и сохраняет в тот же файл в виде JPEG.
   *
   * Желательно вызывать из фонового потока.
   * @param imagePath фактический путь к файлу
   * @param outWidth желаемая ширина (уже после масштабирования)
   * @param outHeight желаемая высота
   * @return всегда null
   */
  public static Void resizeBitmapFile(String imagePath, int outWidth, int outHeight) {
    // Сначала получаем ориентацию изображения
    int exifOrientation = ImageUtils.getExifOrientation(imagePath);

    // Масштабируем с помощью функции decodeSampledBitmapFromFile
    Bitmap originalBitmap = null;
    Bitmap rotatedBitmap = null;
    FileOutputStream fos = null;

    try {
      originalBitmap = decodeSampledBitmapFromFile(imagePath, outWidth, outHeight);
      if (originalBitmap == null) {
        return null;
      }

      // Only orientations that need a transform create a second bitmap. Normal and undefined write
      // the decoded bitmap unchanged.
      if (exifOrientation != ExifInterface.ORIENTATION_NORMAL
          && exifOrientation != ExifInterface.ORIENTATION_UNDEFINED) {
        rotatedBitmap = Bitmap.createBitmap(
            originalBitmap,
            0,
            0,
            originalBitmap.getWidth(),
            originalBitmap.getHeight(),
            ImageUtils.getRotateMatrixByOrientation(exifOrientation),
            true
        );
      }

      File filePath = new File(imagePath);
      // Overwrites the source file in place at JPEG quality 100. The file ends up as JPEG whatever
      // format it held before.
      fos = new FileOutputStream(filePath);
      if (rotatedBitmap != null) {
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      } else {
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      }

      fos.flush();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      // Both bitmaps are recycled on every path, including when the write fails.
      if (originalBitmap != null) {
        originalBitmap.recycle();
      }

      if (rotatedBitmap != null) {
        rotatedBitmap.recycle();
      }
    }

    return null;
  }

   /*************************************************************************************************
   * Функции масштабирования изображений
   *
   ************************************************************************************************/

  /**
   * Декодирует изображение из файла с уменьшением под переданные размеры.
   */
  public static Bitmap decodeSampledBitmapFromFile(String filepath, int outWidth, int outHeight) {
    final BitmapFactory.Options opts = new BitmapFactory.Options();
    // The first pass reads only the header, so no pixels are allocated. It fills opts.outWidth and
    // opts.outHeight for calculateInSampleSize.
    opts.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filepath, opts);

    opts.inSampleSize = ImageUtils.calculateInSampleSize(opts, outWidth, outHeight);
    opts.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(filepath, opts);
  }

  /**
   * Подсчитывает значение inSampleSize для Options. Это значение является степенью 2.
   * Получаемое значение inSampleSize может давать размеры больше или меньше значений outWidth и outHeight.
   */
  public static int calculateInSampleSize(final BitmapFactory.Options options,
                                          final int outWidth,
                                          final int outHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;

    // Stays 1 when the image already fits both requested sizes. The result is always a power of 2.
    int inSampleSize = 1;

    // Example: a 4000x3000 image with a 1000x750 request. The first loop stops at 2, since 1500/2
    // is not above 750. totalPixels is 12,000,000/2 = 6,000,000 against a cap of 1,500,000, so the
    // second loop doubles to 4 and then 8. That decodes to about 500x375.
    if (height > outHeight || width > outWidth) {

      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Calculate the largest inSampleSize value that is a power of 2 and keeps both
      // halved height and width larger than the requested height and width.
      while ((halfHeight / inSampleSize) > outHeight
          && (halfWidth / inSampleSize) > outWidth) {
        inSampleSize *= 2;
      }

      // Keep halving while the pixel count exceeds twice the requested area.
      long totalPixels = width * height / inSampleSize;

      final long totalReqPixelsCap = outWidth * outHeight * 2;

      while (totalPixels > totalReqPixelsCap) {
        inSampleSize *= 2;
        totalPixels /= 2;
      }
    }

    return inSampleSize;
  }
}
