/*
 * Carries raw identification output, the same kinds of values IdentificationResult exposes:
 * matched master index, master form handle, alignment flag, scale, shifts and candidate bytes. The
 * constructor stores each array reference as given.
 */
package belvira.imageprocessing.core;

class IntIdentificationResult {
	int MasterFormIdx;
	long pMasterForm;
	int[] IsAlignmentFound;
	float[] Scale;
	int[] HorizShift;
	int[] VertShift;
	byte[] OtherCandidates;
	byte[] OtherCandidates_IfFailed;

	public IntIdentificationResult() {
	}

	public IntIdentificationResult(int masterFormIdx, long masterForm, int[] isAlignmentFound, float[] scale,
			int[] horizShift, int[] vertShift, byte[] otherCandidates, byte[] otherCandidates_IfFailed) {
		this.MasterFormIdx = masterFormIdx;
		this.pMasterForm = masterForm;
		this.IsAlignmentFound = isAlignmentFound;
		this.Scale = scale;
		this.HorizShift = horizShift;
		this.VertShift = vertShift;
		this.OtherCandidates = otherCandidates;
		this.OtherCandidates_IfFailed = otherCandidates_IfFailed;
	}
}
