package com.daltevex.data.type.timeseries;

import java.text.DecimalFormat;

/*
 * Savitzky-Golay Smoothing Filter.
 * A class of low-pass digital filters, that preserve high frequency content while suppressing
 * high frequency noise effectively. The central idea is to fit a set of data points to a polynomial.
 * By least-squares fit, the value at the center of the data points can be found, given the
 * weighting coefficients.
 */
public class SavitzkyGolay {


    /*
   * Computes the filter coefficients into c[1..np], given nl, nr, ld and m.
   *
   * @param float[] c
   * @param int np; number of coefficients, npoints = nl + nr + 1 for symmetric-filtering
   *
   * m = degree of the fitted polynomial
   */
    public static void computeCoefficients(float[] c, int np, int nl, int nr, int ld, int m) {

        int imj, ipj, j, k, kk, mm;
        float fac, sum;

        if (np < nl + nr + 1 || nl < 0 || nr < 0 || ld > m || nl + nr < m) System.err.println("bad args in savgol");
        int indx[] = new int[m + 2];
        float[][] a = new float[m + 2][m + 2];
        float[] b = new float[m + 2];

        //
        // set up the normal equations of the desired least-squares fit
        //
        for (ipj = 0; ipj <= (m << 1); ipj++) { //    	Set up the normal equations
            sum = (ipj != 0 ? 0.0f : 1.0f);	    	// 	of the problem.
            for (k = 1; k <= nr; k++) sum += java.lang.Math.pow((double) k, (double) ipj);
            for (k = 1; k <= nl; k++) sum += java.lang.Math.pow((double) -k, (double) ipj);
            mm = Math.min(ipj, 2 * m - ipj);
            for (imj = -mm; imj <= mm; imj += 2)
                a[1 + (ipj + imj) / 2][1 + (ipj - imj) / 2] = sum;
        }
        decompose(a, m + 1, indx);  // Solve them: LU decomposition.

        for (j = 1; j <= m + 1; j++) b[j] = 0.0f;
        b[ld + 1] = 1.0f;	//		Right-hand side vector is unit vector, depending on which derivative we want.
        substitute(a, m + 1, indx, b); //    	Get one row of the inverse matrix.
        for (kk = 1; kk <= np; kk++) c[kk] = 0.0f;    // Zero the output array (it may be bigger than number of coefficients).
        for (k = -nl; k <= nr; k++) { // Each Savitzky-Golay coefficient is the dot

            sum = b[1];     // product of powers of an integer with the inverse matrix row.
            fac = 1.0f;
            for (mm = 1; mm <= m; mm++) sum += b[mm + 1] * (fac *= k);
            c[1 + (np - k) % np] = sum;
        }
    }

    //
    // Given an N x N matrix A[1..N][1..N], this routine replaces it by
    // the LU decomposition of a rowwise permutation of itself.  indx[1..N] is an output vector that records
    // the row permutation effected by the partial pivoting; the return value is +/-1 depending on whether the
    // number of row interchanges was even or odd, respectively.  This routine is used in combination
    // with substitute() to solve linear equations or invert a matrix.
    //
    private static float decompose(float[][] a, int n, int[] indx) {
        int i, imax = 0, j, k;
        float big, dum, sum, temp;

        float d;
        float[] vv = new float[n + 2]; 	// vv stores the implicit scaling of each row.
        d = 1.0f;
        for (i = 1; i <= n; i++) {  	// Loop over rows to get the implicit scaling information.
            big = 0.0f;
            for (j = 1; j <= n; j++)
                if ((temp = java.lang.Math.abs(a[i][j])) > big) big = temp;
            if (big == 0.0) System.err.println("Singular matrix in routine ludcmp");
            vv[i] = 1.0f / big; 		// Save the scaling.
        }
        for (j = 1; j <= n; j++) {          //This is the loop over columns of Crout's method.
            for (i = 1; i < j; i++) { 		// Rows above the diagonal.
                sum = a[i][j];
                for (k = 1; k < i; k++) sum -= a[i][k] * a[k][j];
                a[i][j] = sum;
            }                               // Initialize for the search for largest
            big = 0.0f;
            for (i = j; i <= n; i++) { 		//	pivot element.
                sum = a[i][j];
                for (k = 1; k < j; k++)
                    sum -= a[i][k] * a[k][j];
                a[i][j] = sum;
                if ((dum = vv[i] * java.lang.Math.abs(sum)) >= big) { // Is the figure of merit for the pivot better than the best so far?
                    big = dum;
                    imax = i;
                }
            }

            //  Do we need to interchange rows?
            if (j != imax) {
                for (k = 1; k <= n; k++) {
                    dum = a[imax][k];
                    a[imax][k] = a[j][k];
                    a[j][k] = dum;
                }
                d = -d;  		//  ...also changes the parity of d.
                vv[imax] = vv[j];   //  Also interchange the scale factor.
            }
            indx[j] = imax;         // We are ready to divide by the pivot element,

            //
            // If the pivot element is zero the matrix is singular but proceed anyway; replace zero by tiny value.
            //
            if (a[j][j] == 0.0) a[j][j] = (float) 1.0e-20;
            if (j != n) {
                dum = 1.0f / (a[j][j]);
                for (i = j + 1; i <= n; i++) a[i][j] *= dum;
            }

        } //  Go back for the next column in the reduction.

        return d;
    }


    private static void substitute(float[][] a, int n, int[] indx, float[] b) {
        int i, ii = 0, ip, j;
        float sum;

        for (i = 1; i <= n; i++) { //	When ii is set to a positive value, it will become the
            ip = indx[i];    //	index of the first nonvanishing element of b.
            sum = b[ip];
            b[ip] = b[i];
            if (ii!=0)
                for (j = ii; j <= i - 1; j++) sum -= a[i][j] * b[j];
            else if (sum!=0.0f) ii = i; //	A nonzero element was encountered, so from now on we
            b[i] = sum;
        } //	will have to do the sums in the loop above.
        for (i = n; i >= 1; i--) { 		//	Now we do the backsubstitution.
            sum = b[i];
            for (j = i + 1; j <= n; j++) sum -= a[i][j] * b[j];
            b[i] = sum / a[i][i];
        } //	Store a component of the solution vector.
    }

    public static void main(String[] args) {
        int np = 6;
        int i, nl, nr;
        int[] M = {0, 2, 2, 2, 2, 4, 4};
        int[] nL = {0, 2, 3, 4, 5, 4, 5};
        int[] nR = {0, 2, 1, 0, 5, 4, 5};
        int c_arg_num = 1000;
        int m, j;
        float sum;

        float[] coeffs = new float[c_arg_num];

        String sAns[] = {
                "",
                "                      -0.086  0.343  0.486  0.343 -0.086",
                "               -0.143  0.171  0.343  0.371  0.257",
                "         0.086 -0.143 -0.086  0.257  0.886",
                " -0.084  0.021  0.103  0.161  0.196  0.207  0.196  0.161  0.103  0.021 -0.084",
                "         0.035 -0.128  0.070  0.315  0.417  0.315  0.070 -0.128  0.035",
                "  0.042 -0.105 -0.023  0.140  0.280  0.333  0.280  0.140 -0.023 -0.105  0.042"};

        System.out.println("\t\t\tSample Savitzky-Golay Coefficients");
        System.out.println("M nl nr");

        DecimalFormat fmtr = new DecimalFormat("  0.000; -0.000");

        for (i = 1; i <= np; i++) {
            m = M[i];
            nl = nL[i];
            nr = nR[i];
            int npoints = nl + nr + 1;

            System.out.println(m + " " + nl + " " + nr);

            computeCoefficients(coeffs, npoints, nl, nr, 0, m);

            sum = 0.f;
            for (j = 1; j <= npoints; j++) sum += coeffs[j];
            for (j = nl; j < 5; j++) System.out.print("       ");
            for (j = nl + 1; j >= 1; j--) {
                String s = fmtr.format((double) coeffs[j]);
                System.out.print((s));
            }
            for (j = 0; j < nr; j++) {
                System.out.print(fmtr.format((double) coeffs[npoints - j]));
            }

            System.out.println("");

            System.out.println("Sum = " + sum);
            System.out.println("Compare answer:");
            System.out.println(sAns[i]);
        }
    }
}
