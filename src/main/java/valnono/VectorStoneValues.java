/*
 * Stores a signed value for each CFG node, indexed in cfg.getNodos() order, for the energy
 * calculation; actualizar must run before getValor.
 */
package valnono;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class VectorStoneValues {
	private InnerPanel innerPanel;
	public static int SCROLL_SIZE = 10;
	private int ancho;
	
	public VectorStoneValues(Integer ancho) {
		this.ancho = ancho;
		
		innerPanel = new InnerPanel();
	}

	public InnerPanel getInnerPanel() {
		return innerPanel;
	}

	public void setInnerPanel(InnerPanel innerPanel) {
		this.innerPanel = innerPanel;
	}

	public void actualizar(CFG cfg) {
		innerPanel.actualizar(cfg);
	}

	public double getValor(int x) {
		return innerPanel.getValor(x);
	}

	public class InnerPanel extends JPanel {

		private double[] fields;

		public void actualizar(CFG cfg) {
			// Clears the panel and sets a one-column grid sized to the node count, then rebuilds
			// the array from scratch.
			this.removeAll();

			int tamanio = cfg.getNodos().size();

			this.setLayout(new GridLayout(tamanio, 1));

			fields = new double[tamanio];

			for (int x = 0; x < tamanio; x++) {
				// Obtener el vertice de cfg segun el parametro actual x
				CFGNode nodo = cfg.getNodos().get(x);
				
				// Potencial del vertice: (tamaño + VALOR_OJO^ojos - 1) * color
				double valor = (nodo.getTamanio() + Math.pow(CFG.VALOR_OJO, nodo.getOjos()) - 1.0) * nodo.getColor();
				
				// Computed as (size + VALOR_OJO^eyes - 1) * color. With no eyes the power is 1, so
				// a 3-stone node gets 3 * color, and the color value sets the sign.
				fields[x] = valor;
			}
		}

		public double getValor(int x) {
			return fields[x];
		}
	}
}
