/*
 * Shows the recovery loop in action: the constructor throws and reports an exception over and
 * over, passing itself as the ErrorProne. It stops only once an output has called recover and set
 * done.
 */
package com.daltevex.util.error;

public class Test implements ErrorProne {

	private boolean done;

	public Test() {
		while (true) {
			try {
				throw new UnsupportedOperationException("Test");
			} catch (Exception e) {
				// recycle "this" as an "errorProne" object
				ErrorHandler.getInstance().report(null, e, this);
				if (done) {
					break;
				}
			}
		}
	}

	@Override
	public boolean canRecover() {
		return true;
	}

	@Override
	public void recover() {
		done = true;
	}

	public static void main(String[] args) {
		// message the user
		ErrorHandler.getInstance().setOutput(new JOptionPaneErrorOutput());
		// create test instance
		new Test();
	}

}
