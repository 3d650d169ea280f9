/*
 * Holds one detected line's bounding rectangle, start and end points and line kind, passing each
 * rectangle and point through clone() in both getter and setter; the kind is stored as its int
 * code.
 */
package belvira.imageprocessing.core;

import belvira.LeadPoint;
import belvira.LeadRect;

class CoreLine

	{
		 private LeadRect _Bounds = new LeadRect();
		 public LeadRect getBounds()

			{
				return _Bounds.clone();
			}
			public void setBounds(LeadRect value)

			{
					_Bounds = value.clone();
			}

			private LeadPoint _StartPoint = new LeadPoint();
			public LeadPoint getStartPoint()

			{
				return _StartPoint.clone();
			}
			public void setStartPoint(LeadPoint value)

			{
					_StartPoint = value.clone();
			}

			 private LeadPoint _EndPoint = new LeadPoint();
			public LeadPoint getEndPoint()

			{
				return _EndPoint.clone();
			}
			public void setEndPoint(LeadPoint value)

			{
					_EndPoint = value.clone();
			}

			/** Type of line found. */
			private int _Type = 0;
			public CoreLineType getType()

			{
				// The default code 0 maps to SOLID_LINE; a code with no matching constant yields
				// null.
				return CoreLineType.forValue(_Type);
			}
			public void setType(CoreLineType value)

			{
					_Type = value.getValue();
			}

			@Override
			public String toString()

			{
				return "Horizontal or Vertical Line";
			}
	}
